/*
 * Holds one product and the pieces owned for it. Every field is settable, so instances can also be
 * built locally, and both this class and PiecesBean are Serializable.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：仓库商品及已有碎片（member/app/member/depot/products）
 */
public class WareHouseBean implements Serializable {

    private String pid;
    private String name;
    /**
     * Replaced whole by setList, which stores the very list passed in.
     */
    private List<PiecesBean> list;

    public String getPid() { return pid; }

    public void setPid(String pid) { this.pid = pid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<PiecesBean> getList() { return list; }

    public void setList(List<PiecesBean> list) { this.list = list; }

    //碎片
    public static class PiecesBean implements Serializable {
        public String part_id;
        public String name;
        /**
         * num is a String, so counts need parsing, e.g. Integer.parseInt("4").
         */
        public String num;

        public void setPart_id(String part_id) { this.part_id = part_id; }

        public void setName(String name) { this.name = name; }

        public void setNum(String num) { this.num = num; }
    }
}
