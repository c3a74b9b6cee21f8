/*
 * Holds share data for a shake feature: site URL, logo, title and description, each readable
 * through a getter; the class has no setters, so each field stays null until something outside
 * these methods fills it.
 */
package com.dw.cqbbj.bean;

/**
 * Description：摇一摇分享信息（member/app/shake/shareShake）
 */
public class YaoShareBean {

    private String shareSiteUrl;
    private String shareLogo;
    private String shareTitle;
    private String shareDescription;

    public String getShareSiteUrl() { return shareSiteUrl; }

    public String getShareLogo() { return shareLogo; }

    public String getShareTitle() { return shareTitle; }

    public String getShareDescription() { return shareDescription; }
}
