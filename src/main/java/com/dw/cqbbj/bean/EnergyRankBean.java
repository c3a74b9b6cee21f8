/*
 * Holds an energy ranking: the caller's own entry, the ranked list and the share texts. OwnBean
 * and ListBean overlap in portrait and energy but differ in rank type: OwnBean.number is a String
 * and ListBean.number an int.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：能量值排行（member/app/user/getEnergySort）
 */
public class EnergyRankBean {

    private OwnBean own;
    private List<ListBean> list;
    private String shareSiteUrl;
    private String shareLogo;
    private String shareTitle;
    private String shareDescription;

    public OwnBean getOwn() { return own; }

    public List<ListBean> getList() { return list; }

    public String getShareSiteUrl() { return shareSiteUrl; }

    public String getShareLogo() { return shareLogo; }

    public String getShareTitle() { return shareTitle; }

    public String getShareDescription() { return shareDescription; }

    //我的排名
    public static class OwnBean {
        /**
         * An int defaults to 0 when the value is missing, so the own entry then counts as not
         * displayed.
         */
        private int display;//1-显示
        private String portrait;
        private String number;
        private String energy;

        public int getDisplay() { return display; }

        public String getPortrait() { return portrait; }

        public String getNumber() { return number; }

        public String getEnergy() { return energy; }
    }

    public static class ListBean {
        private String id;
        /**
         * Marks the caller's own row in the list; it is 0 when absent, which does not match the
         * self value.
         */
        private int is_own;//1-自己
        private String portrait;
        private String name;
        private String energy;
        private int number;//名次

        public String getId() { return id; }

        public int getIs_own() { return is_own; }

        public String getPortrait() { return portrait; }

        public String getName() { return name; }

        public String getEnergy() { return energy; }

        public int getNumber() { return number; }
    }
}
