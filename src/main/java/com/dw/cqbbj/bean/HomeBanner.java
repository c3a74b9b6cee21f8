/*
 * Holds one home-page banner image address as a String.
 */
package com.dw.cqbbj.bean;

/**
 * Description：首页 banner
 */
public class HomeBanner {

    private String banner;

    public String getBanner() { return banner; }
}
