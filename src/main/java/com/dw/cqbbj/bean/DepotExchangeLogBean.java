/*
 * One exchange-log row held in public fields; only id has a getter, and the rest are read
 * directly.
 */
package com.dw.cqbbj.bean;

/**
 * Description：兑换记录条目（member/app/member/depot/exchangeLog）
 */
public class DepotExchangeLogBean {

    public String id;
    public String image;
    public String product_name;
    public String type_name;//兑换方式
    public String addtime;

    public String getId() { return id; }
}
