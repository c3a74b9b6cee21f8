/*
 * Holds what is needed to pay for viewing another user's energy: the amount, the balance, the
 * integral held and needed, and the payment parameters.
 */
package com.dw.cqbbj.bean;

/**
 * Description：查看他人能量值的支付信息（member/app/search/getPayInfo）
 */
public class EnergyPayData {

    private String code;
    private String payAmt;
    private String balance;
    private String haveIntegral;
    private String payIntegral;
    private String alipay;
    /**
     * The empty subclass below inherits every field of PayData.WechatBean, and its Serializable
     * marker, while remaining its own type.
     */
    private WechatBean wechat;

    public String getCode() { return code; }

    public String getPayAmt() { return payAmt; }

    public String getBalance() { return balance; }

    public String getHaveIntegral() { return haveIntegral; }

    public String getPayIntegral() { return payIntegral; }

    public String getAlipay() { return alipay; }

    public WechatBean getWechat() { return wechat; }

    //微信支付参数，同 PayData.WechatBean
    public static class WechatBean extends PayData.WechatBean {
    }
}
