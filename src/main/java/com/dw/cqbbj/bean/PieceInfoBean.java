/*
 * Holds one purchase request's detail: the piece, the buyer, the unit price, quantities, status,
 * limits, the fee rate and the trade logs.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：求购详情（member/app/partBuy/home/buyDetail）
 */
public class PieceInfoBean {

    private String image;
    private String name;
    private String user_name;
    private String im_account;
    /**
     * An int here, while PieceMarketBean.price and MyPartBuyBean.price are Strings.
     */
    private int price;//单价（积分）
    /**
     * Quantities are Strings while max_sale_num is an int, so parse them first, e.g.
     * Integer.parseInt("8"), before comparing.
     */
    private String num;
    private String translate_num;
    private String remain_num;
    private String part_translate_rule;
    private String datetime;
    /**
     * Defaults to 0 if absent, which matches none of the listed statuses.
     */
    private int status;//1-可取消 2、3-可删除
    private String status_num;//状态文字
    private int max_sale_num;
    private String notice_msg;
    /**
     * A float, so fractional rates such as 2.5 fit; it is 0 when absent.
     */
    private float buy_complate_reduce;//手续费百分比
    /**
     * Null when absent; Logs has public fields and no getters.
     */
    private List<Logs> translate_logs;

    public String getImage() { return image; }

    public String getName() { return name; }

    public String getUser_name() { return user_name; }

    public String getIm_account() { return im_account; }

    public int getPrice() { return price; }

    public String getNum() { return num; }

    public String getTranslate_num() { return translate_num; }

    public String getRemain_num() { return remain_num; }

    public String getPart_translate_rule() { return part_translate_rule; }

    public String getDatetime() { return datetime; }

    public int getStatus() { return status; }

    public String getStatus_num() { return status_num; }

    public int getMax_sale_num() { return max_sale_num; }

    public String getNotice_msg() { return notice_msg; }

    public float getBuy_complate_reduce() { return buy_complate_reduce; }

    public List<Logs> getTranslate_logs() { return translate_logs; }

    //交易记录
    public static class Logs {
        public String user_name;
        public String num;
        public String datetime;
    }
}
