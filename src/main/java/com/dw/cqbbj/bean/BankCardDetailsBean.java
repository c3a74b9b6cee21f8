/*
 * Detail of one bank card: bank name, card number and icon. Unlike BankCardBean, it has no id and
 * is not Serializable.
 */
package com.dw.cqbbj.bean;

/**
 * Description：银行卡详情（member/app/bank/info）
 */
public class BankCardDetailsBean {

    private String bank_name;
    private String bank_code;//卡号
    private String icon;

    public String getBank_name() { return bank_name; }

    public String getBank_code() { return bank_code; }

    public String getIcon() { return icon; }
}
