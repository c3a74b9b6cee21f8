/*
 * Pairs the user's own energy and integral totals with a list of log entries, each of which can be
 * converted to a PropertyBean.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：能量值 / 能量积分明细（member/app/user/getIntegralLog）
 */
public class EnergyIntegralBean {

    private OwnBean own;
    private List<ListBean> list;

    public OwnBean getOwn() { return own; }

    public List<ListBean> getList() { return list; }

    public static class OwnBean {
        private String energy;
        private String integral;

        public String getEnergy() { return energy; }

        public String getIntegral() { return integral; }
    }

    //明细条目
    public static class ListBean {
        public String title;
        public String num;//带符号，如 +10
        public String addtime;

        /**
         * Passes this entry to the PropertyBean constructor, so every call builds a new
         * PropertyBean.
         */
        public PropertyBean toPropertyBean() {
            return new PropertyBean(this);
        }
    }
}
