/*
 * Keeps the login session and IM credentials, which have only getters, plus profile flags with
 * setters so they can be refreshed in place. Being Serializable without a declared
 * serialVersionUID, its serial form depends on the field list. Adding or removing fields therefore
 * stops earlier serialized instances from reading back.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：登录信息，保存在 SharedPreferences（LOGIN_CONFIG）
 */
public class LoginBean implements Serializable {

    /**
     * These five values have no setter, so replacing them means creating or refilling a whole
     * LoginBean.
     */
    private String sessionid;
    private String member_id;
    private String jpush_code;
    private String im_account;
    private String im_password;
    // 以下由 user/info 同步
    private String nickName;
    private String phone;
    /**
     * auth, hasPay and is_allow_upload_video are ints that read 0 until set.
     */
    private int auth;
    private int hasPay;
    private int is_allow_upload_video;
    private String not_video_permissions_desc;
    private String part_buy_desc;

    public String getSessionid() { return sessionid; }

    public String getMember_id() { return member_id; }

    public String getJpush_code() { return jpush_code; }

    public String getIm_account() { return im_account; }

    public String getIm_password() { return im_password; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public int getAuth() { return auth; }

    public void setAuth(int auth) { this.auth = auth; }

    public int getHasPay() { return hasPay; }

    public void setHasPay(int hasPay) { this.hasPay = hasPay; }

    public int getIs_allow_upload_video() { return is_allow_upload_video; }

    public void setIs_allow_upload_video(int is_allow_upload_video) { this.is_allow_upload_video = is_allow_upload_video; }

    public String getNot_video_permissions_desc() { return not_video_permissions_desc; }

    public void setNot_video_permissions_desc(String not_video_permissions_desc) { this.not_video_permissions_desc = not_video_permissions_desc; }

    public String getPart_buy_desc() { return part_buy_desc; }

    public void setPart_buy_desc(String part_buy_desc) { this.part_buy_desc = part_buy_desc; }
}
