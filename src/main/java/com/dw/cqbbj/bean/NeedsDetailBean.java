/*
 * Gathers everything one demand screen needs: the demand itself, its category path, place and
 * time, the publisher, the accepting member, payment, an optional comment and share texts. It is
 * Serializable, so the whole object can be passed as one value. Each nested type it holds
 * (PicInfo, the WechatBean subclass and Comment) also implements Serializable. All fields are
 * read-only and stay null or 0 unless filled from outside.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：需求（订单）详情（member/app/demand/info）
 */
public class NeedsDetailBean implements Serializable {

    private String id;
    private String code;
    private int status;
    /**
     * Uses 2 for the caller's own demand; 0, the int default, therefore never counts as own.
     */
    private int is_own;//2-自己发布
    private int is_show_recepted_msg;
    private String title;
    private String description;
    private String video;
    private String video_cover;
    /**
     * A field of a type that is not Serializable would make Java serialization of this bean throw
     * NotSerializableException. New fields must keep that property, and the List's runtime class
     * must be serializable too.
     */
    private List<PicInfo> image;
    private String category_id1;
    private String category_id2;
    private String category_id3;
    private String category3_name;
    private String complete_time;
    private String end_time;
    /**
     * A String of seconds, unlike OrderBean.start_time, which is a long. Parse it first, e.g.
     * Long.parseLong("3600") * 1000 gives 3600000 ms.
     */
    private String expire_time;//秒
    private String complete_address;
    private String house_number;
    /**
     * Coordinates come as Strings and must be parsed, e.g. with Double.parseDouble, before use as
     * numbers.
     */
    private String complete_latitude;
    private String complete_longitude;
    /**
     * An absent value yields the int default 0, which the scale above reads as no restriction.
     */
    private int gender;//0-不限 1-男 2-女
    private String gender_name;
    private String release_time;
    private String release_place;
    // 发布者
    private String member;
    private String name;
    private String portrait;
    /**
     * Gender of the publisher, separate from gender, which holds the demand's own requirement.
     */
    private int member_gender;
    private String publisher_name;
    private String publisher_mobile;
    private String publish_im_account;
    // 接单者
    private String recept_member_id;
    private String recept_member;
    private String recept_portrait;
    private int recept_gender;
    private String recept_mobile;
    private String execute_im_account;
    private String customer_tel;
    // 支付
    private String pay_type;//"1"-付费
    private String pay_amount;
    private String platform_get_amount;
    private String receiver_get_amount;
    private String pay_remarks;
    private String alipay;
    /**
     * Declared with the nested empty subclass, which keeps PayData.WechatBean's fields and its
     * Serializable marker.
     */
    private WechatBean wechat;
    /**
     * Null when absent from the data, so check it before reading tags or content.
     */
    private Comment comment;
    // 分享
    private String shareSiteUrl;
    private String shareLogo;
    private String shareTitle;
    private String shareDescription;

    public String getId() { return id; }

    public String getCode() { return code; }

    public int getStatus() { return status; }

    public int getIs_own() { return is_own; }

    public int getIs_show_recepted_msg() { return is_show_recepted_msg; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getVideo() { return video; }

    public String getVideo_cover() { return video_cover; }

    public List<PicInfo> getImage() { return image; }

    public String getCategory_id1() { return category_id1; }

    public String getCategory_id2() { return category_id2; }

    public String getCategory_id3() { return category_id3; }

    public String getCategory3_name() { return category3_name; }

    public String getComplete_time() { return complete_time; }

    public String getEnd_time() { return end_time; }

    public String getExpire_time() { return expire_time; }

    public String getComplete_address() { return complete_address; }

    public String getHouse_number() { return house_number; }

    public String getComplete_latitude() { return complete_latitude; }

    public String getComplete_longitude() { return complete_longitude; }

    public int getGender() { return gender; }

    public String getGender_name() { return gender_name; }

    public String getRelease_time() { return release_time; }

    public String getRelease_place() { return release_place; }

    public String getMember() { return member; }

    public String getName() { return name; }

    public String getPortrait() { return portrait; }

    public int getMember_gender() { return member_gender; }

    public String getPublisher_name() { return publisher_name; }

    public String getPublisher_mobile() { return publisher_mobile; }

    public String getPublish_im_account() { return publish_im_account; }

    public String getRecept_member_id() { return recept_member_id; }

    public String getRecept_member() { return recept_member; }

    public String getRecept_portrait() { return recept_portrait; }

    public int getRecept_gender() { return recept_gender; }

    public String getRecept_mobile() { return recept_mobile; }

    public String getExecute_im_account() { return execute_im_account; }

    public String getCustomer_tel() { return customer_tel; }

    public String getPay_type() { return pay_type; }

    public String getPay_amount() { return pay_amount; }

    public String getPlatform_get_amount() { return platform_get_amount; }

    public String getReceiver_get_amount() { return receiver_get_amount; }

    public String getPay_remarks() { return pay_remarks; }

    public String getAlipay() { return alipay; }

    public WechatBean getWechat() { return wechat; }

    public Comment getComment() { return comment; }

    public String getShareSiteUrl() { return shareSiteUrl; }

    public String getShareLogo() { return shareLogo; }

    public String getShareTitle() { return shareTitle; }

    public String getShareDescription() { return shareDescription; }

    //微信支付参数，同 PayData.WechatBean
    public static class WechatBean extends PayData.WechatBean {
    }

    //评价
    public static class Comment implements Serializable {
        /**
         * Tags arrive here as plain strings, not as CommentTagBean.TagBean id/name pairs.
         */
        private List<String> tags;
        private String content;
        private String time;

        public List<String> getTags() { return tags; }

        public String getContent() { return content; }

        public String getTime() { return time; }
    }
}
