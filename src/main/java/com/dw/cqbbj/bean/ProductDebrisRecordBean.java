/*
 * One piece-log row held in public String fields.
 */
package com.dw.cqbbj.bean;

/**
 * Description：碎片记录条目（member/app/member/depot/translateLog）
 */
public class ProductDebrisRecordBean {

    public String title;
    public String name;//碎片名
    public String num;//带符号，如 +1
    public String addtime;
}
