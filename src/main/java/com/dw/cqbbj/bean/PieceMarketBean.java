/*
 * One market purchase row held in public fields with no getters; is_own is an int, and the other
 * values, price included, are Strings.
 */
package com.dw.cqbbj.bean;

/**
 * Description：碎片市场求购条目（member/app/partBuy/home/index）
 */
public class PieceMarketBean {

    public String id;//求购 id
    public int is_own;//2-自己发布
    public String member_id;//发布者 id
    public String im_account;
    public String portrait;
    public String user_name;
    public String image;
    public String name;//碎片名
    public String price;
    public String num;
    public String remain_num;
}
