/*
 * Holds three contact strings with plain getters and setters; being Serializable, an instance can
 * be passed as an Intent extra.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

public class AboutUsBean implements Serializable {


    /**
     * All three values are kept as plain Strings with no format checks.
     */
    private String customer_tel;
    private String site_url;
    private String customer_qq;

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getSite_url() {
        return site_url;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public String getCustomer_qq() {
        return customer_qq;
    }

    public void setCustomer_qq(String customer_qq) {
        this.customer_qq = customer_qq;
    }
}
