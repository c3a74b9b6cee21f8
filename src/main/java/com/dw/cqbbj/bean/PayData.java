/*
 * Holds the payment info returned after a demand is created: demand id, order code, amount,
 * balance and payment parameters. PayData itself is not Serializable; only its nested WechatBean
 * is, and other beans extend that class.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：发布需求后的支付信息（demand/create 返回的 data）
 */
public class PayData {

    private String id;//需求 id
    private String code;//订单号
    private String pay_amount;
    private String balance;
    private String alipay;
    private WechatBean wechat;

    public String getId() { return id; }

    public String getCode() { return code; }

    public String getPay_amount() { return pay_amount; }

    public String getBalance() { return balance; }

    public String getAlipay() { return alipay; }

    public WechatBean getWechat() { return wechat; }

    //微信支付参数（NeedsDetailBean 随 Intent 传递，故 Serializable）
    public static class WechatBean implements Serializable {
        /**
         * Changing these fields changes them for EnergyPayData.WechatBean and
         * NeedsDetailBean.WechatBean too, since both are empty subclasses of this class.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String paysign;

        public String getAppid() { return appid; }

        public String getPartnerid() { return partnerid; }

        public String getPrepayid() { return prepayid; }

        public String getNoncestr() { return noncestr; }

        public String getTimestamp() { return timestamp; }

        public String getPaysign() { return paysign; }
    }
}
