/*
 * Result of selling pieces; is_refresh is 0 when absent, which is not the refresh value 2.
 */
package com.dw.cqbbj.bean;

/**
 * Description：出售碎片结果（member/app/partBuy/home/sale）
 */
public class SaleBean {

    private int is_refresh;//2-刷新页面并提示
    private String integral;

    public int getIs_refresh() { return is_refresh; }

    public String getIntegral() { return integral; }
}
