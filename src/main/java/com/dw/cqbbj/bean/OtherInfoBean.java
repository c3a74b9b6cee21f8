/*
 * Describes another user's profile page: identity, tags, follow state, ranking, and energy with
 * its visibility setting.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：他人主页信息（member/app/user/getSendInfo）
 */
public class OtherInfoBean {

    private String id;
    private String im_account;
    private String portrait;
    private String name;
    /**
     * Gender is a String here, unlike the int gender in FriendsBean or UserInfoBean, so compare it
     * with equals.
     */
    private String gender;//"0"/"1"/"2"
    private String signature;
    private List<String> tag;
    /**
     * 0 when absent, which differs from 1, so a missing value does not read as unfollowed.
     */
    private int concerned;//1-未关注
    private String ranking;
    private String energy;
    private String energy_is_select;//1-公开 2-付费查看 3-隐藏

    public String getId() { return id; }

    public String getIm_account() { return im_account; }

    public String getPortrait() { return portrait; }

    public String getName() { return name; }

    public String getGender() { return gender; }

    public String getSignature() { return signature; }

    public List<String> getTag() { return tag; }

    public int getConcerned() { return concerned; }

    public String getRanking() { return ranking; }

    public String getEnergy() { return energy; }

    public String getEnergy_is_select() { return energy_is_select; }
}
