/*
 * Holds recharge payment parameters, using PayData.WechatBean directly rather than a subclass.
 */
package com.dw.cqbbj.bean;

/**
 * Description：充值支付参数（member/app/pay/order）
 */
public class PayBean {

    private String alipay;
    private PayData.WechatBean wechat;

    public String getAlipay() { return alipay; }

    public PayData.WechatBean getWechat() { return wechat; }
}
