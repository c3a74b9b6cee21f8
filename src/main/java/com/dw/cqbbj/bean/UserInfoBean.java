/*
 * Holds a user's profile, status flags, counters, codes, wallet figures and the order-matching
 * rule. It is Serializable, and each nested type it holds (PicInfo, Rule, Rule.TimeBean and
 * Rule.Category) is Serializable as well, which keeps the whole object serializable. Only
 * is_select has a setter; everything else is read-only.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：用户信息（member/app/user/info）
 */
public class UserInfoBean implements Serializable {

    /**
     * A PicInfo here, holding two addresses, while FriendsBean and others keep portrait as a
     * single String.
     */
    private PicInfo portrait;
    private String name;
    private int gender;
    private String mobile;
    private String signature;
    private String constellation;
    private String city;
    private String age;
    /**
     * Int flags like this one read 0 when absent.
     */
    private int auth_status;
    private String auth_status_desc;
    private int isset_paypassword;
    private int is_allow_upload_video;
    private String not_video_permissions_desc;
    private String part_buy_desc;
    private int is_complate;
    private int is_select;
    /**
     * Counts are Strings, so parse before arithmetic, e.g. Integer.parseInt("12") + 1 gives 13.
     */
    private String concerns_num;
    private String fan_num;
    private String no_read_num;
    private String system_no_read_num;
    private String order_no_read_num;
    private String extension_code;
    private String popularize_code;
    /**
     * Money values are Strings, so compare amounts after parsing, e.g. new BigDecimal("50.00")
     * against withdraw_lowest.
     */
    private String balance;
    private String withdraw_remark;
    private String withdraw_lowest;
    /**
     * Null when absent, so check it before reading distance, time or category.
     */
    private Rule match_rule;

    public PicInfo getPortrait() { return portrait; }

    public String getName() { return name; }

    public int getGender() { return gender; }

    public String getMobile() { return mobile; }

    public String getSignature() { return signature; }

    public String getConstellation() { return constellation; }

    public String getCity() { return city; }

    public String getAge() { return age; }

    public int getAuth_status() { return auth_status; }

    public String getAuth_status_desc() { return auth_status_desc; }

    public int getIsset_paypassword() { return isset_paypassword; }

    public int getIs_allow_upload_video() { return is_allow_upload_video; }

    public String getNot_video_permissions_desc() { return not_video_permissions_desc; }

    public String getPart_buy_desc() { return part_buy_desc; }

    public int getIs_complate() { return is_complate; }

    public int getIs_select() { return is_select; }

    public void setIs_select(int is_select) { this.is_select = is_select; }

    public String getConcerns_num() { return concerns_num; }

    public String getFan_num() { return fan_num; }

    public String getNo_read_num() { return no_read_num; }

    public String getSystem_no_read_num() { return system_no_read_num; }

    public String getOrder_no_read_num() { return order_no_read_num; }

    public String getExtension_code() { return extension_code; }

    public String getPopularize_code() { return popularize_code; }

    public String getBalance() { return balance; }

    public String getWithdraw_remark() { return withdraw_remark; }

    public String getWithdraw_lowest() { return withdraw_lowest; }

    public Rule getMatch_rule() { return match_rule; }

    //接单匹配规则
    public static class Rule implements Serializable {
        /**
         * distance is a String and needs parsing for numeric use.
         */
        private String distance;
        /**
         * Each TimeBean holds start and end as Strings, in whatever format the data supplies.
         */
        private List<TimeBean> time;
        private List<Category> category;

        public String getDistance() { return distance; }

        public List<TimeBean> getTime() { return time; }

        public List<Category> getCategory() { return category; }

        public static class TimeBean implements Serializable {
            private String start;
            private String end;

            public String getStart() { return start; }

            public String getEnd() { return end; }
        }

        /**
         * The same id/name shape as CommentTagBean.TagBean, but Serializable and a separate type.
         */
        public static class Category implements Serializable {
            private String id;
            private String name;

            public String getId() { return id; }

            public String getName() { return name; }
        }
    }
}
