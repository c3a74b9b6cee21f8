/*
 * One wallet row; toPropertyBean hands this object to a new PropertyBean on each call.
 */
package com.dw.cqbbj.bean;

/**
 * Description：钱包资金明细条目
 */
public class WalletRecordBean {

    public String title;
    public String amount;//带符号，如 -20.00
    public String addtime;

    public PropertyBean toPropertyBean() {
        return new PropertyBean(this);
    }
}
