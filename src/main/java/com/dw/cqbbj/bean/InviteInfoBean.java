/*
 * Holds seven share and invite strings behind getters and setters with no logic.
 */
package com.dw.cqbbj.bean;

public class InviteInfoBean {

    /**
     * inviteNum : string
     * energy : string
     * integral : string
     * shareLogo : string
     * shareTitle : string
     * shareDescription: string
     */

    private String inviteNum;
    private String energy;
    private String integral;
    private String shareLogo;
    private String shareTitle;
    private String shareDescription;
    /**
     * This field is exposed as getShareUrl and setShareUrl, so code reading it by field name sees
     * shareSiteUrl while accessor-based code sees shareUrl.
     */
    private String shareSiteUrl;

    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Returns shareSiteUrl; there is no getter named after the field itself.
     */
    public String getShareUrl() {
        return shareSiteUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareSiteUrl = shareUrl;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }
}
