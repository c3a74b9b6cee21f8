/*
 * One purchase-request row. Price and counts are Strings, so numeric checks need parsing, and only
 * id has a getter.
 */
package com.dw.cqbbj.bean;

/**
 * Description：我的求购条目（member/app/partBuy/user/index）
 */
public class MyPartBuyBean {

    public String id;
    public String image;
    public String name;//碎片名
    public String price;
    public String num;
    public String remain_num;
    public String datetime;
    public String status_num;//状态文字

    public String getId() { return id; }
}
