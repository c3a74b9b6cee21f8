/*
 * Pairs the owner's balance with a list of wallet records, both reached through getters and
 * setters.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：钱包记录
 *
 */

public class WalletBean {

    private OwnBean own;
    private List<WalletRecordBean> list;

    public List<WalletRecordBean> getList() {
        return list;
    }

    public void setList(List<WalletRecordBean> list) {
        this.list = list;
    }

    public OwnBean getOwn() {
        return own;
    }

    public void setOwn(OwnBean own) {
        this.own = own;
    }

    /**
     * Static nested class, so it can be created without a WalletBean; the balance is kept as a
     * String.
     */
    public static class OwnBean {
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }

}
