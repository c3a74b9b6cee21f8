/*
 * Serializable bank option holding an id and the bank's name, read through getters.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：可选银行（member/app/bank/config）
 */
public class BankBean implements Serializable {

    private String id;
    private String bank;//银行名称

    public String getId() { return id; }

    public String getBank() { return bank; }
}
