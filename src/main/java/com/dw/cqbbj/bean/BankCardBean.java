/*
 * Serializable saved bank card holding an id, bank name, card number and icon, read through
 * getters only.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：我的银行卡（member/app/bank/list）
 */
public class BankCardBean implements Serializable {

    private String id;
    private String bank_name;
    private String bank_code;//卡号
    private String icon;

    public String getId() { return id; }

    public String getBank_name() { return bank_name; }

    public String getBank_code() { return bank_code; }

    public String getIcon() { return icon; }
}
