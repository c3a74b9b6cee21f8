/*
 * Wraps either a wallet record or an integral record so both kinds can share one list, with type
 * telling which payload is set.
 */
package com.dw.cqbbj.bean;

/**
 * Description：钱包和积分统一数据类
 *
 */
public class PropertyBean {
    /**
     * Type tags: each constructor sets exactly one of these and fills only the matching payload,
     * leaving the other null.
     */
    public static final int WALLET = 1;
    public static final int INTEGRAL = 2;
    private int type;
    private WalletRecordBean walletRecordBean;
    private EnergyIntegralBean.ListBean energyIntegralBean;

    /**
     * Tags the item INTEGRAL; getWalletRecordBean stays null.
     */
    public PropertyBean(EnergyIntegralBean.ListBean energyIntegralBean) {
        this.type = INTEGRAL;
        this.energyIntegralBean = energyIntegralBean;
    }

    /**
     * Tags the item WALLET; getEnergyIntegralBean stays null.
     */
    public PropertyBean(WalletRecordBean walletRecordBean) {
        this.type = WALLET;
        this.walletRecordBean = walletRecordBean;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only the tag, not the payload fields.
     */
    public void setType(int type) {
        this.type = type;
    }

    public WalletRecordBean getWalletRecordBean() {
        return walletRecordBean;
    }

    public void setWalletRecordBean(WalletRecordBean walletRecordBean) {
        this.walletRecordBean = walletRecordBean;
    }

    public EnergyIntegralBean.ListBean getEnergyIntegralBean() {
        return energyIntegralBean;
    }

    public void setEnergyIntegralBean(EnergyIntegralBean.ListBean energyIntegralBean) {
        this.energyIntegralBean = energyIntegralBean;
    }
}
