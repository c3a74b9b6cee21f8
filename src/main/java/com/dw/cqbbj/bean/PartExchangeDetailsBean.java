/*
 * Describes what exchanging one product takes: the required pieces with needed and owned counts,
 * and the pickup points. Only PickupListBean is Serializable; the outer class and PartListBean are
 * not, so only pickup entries can be serialized on their own.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：商品兑换详情（member/app/member/depot/exchangeProductDetail）
 */
public class PartExchangeDetailsBean {

    private String pid;
    private String name;
    private String image;
    /**
     * A String code, so test it with "1".equals(method) rather than ==.
     */
    private String method;//"1"-线上兑换（邮寄）
    private String methodString;//兑换方式文字
    private List<PartListBean> part_list;
    private List<PickupListBean> pickup_list;

    public String getPid() { return pid; }

    public String getName() { return name; }

    public String getImage() { return image; }

    public String getMethod() { return method; }

    public String getMethodString() { return methodString; }

    public List<PartListBean> getPart_list() { return part_list; }

    public List<PickupListBean> getPickup_list() { return pickup_list; }

    //所需碎片
    public static class PartListBean {
        private String part_id;
        private String name;
        /**
         * Counts are Strings: term_num "3" and have_num "5" parse to 3 and 5, while is_enough
         * carries the enough flag separately as a String.
         */
        private String term_num;//所需数量
        private String have_num;//拥有数量
        private String is_enough;//"2"-足够

        public String getPart_id() { return part_id; }

        public String getName() { return name; }

        public String getTerm_num() { return term_num; }

        public String getHave_num() { return have_num; }

        public String getIs_enough() { return is_enough; }
    }

    //自提点
    public static class PickupListBean implements Serializable {
        private String id;
        private String name;
        private String address;
        /**
         * Coordinates are Strings and need parsing before use as numbers.
         */
        private String lat;
        private String lng;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getAddress() { return address; }

        public String getLat() { return lat; }

        public String getLng() { return lng; }
    }
}
