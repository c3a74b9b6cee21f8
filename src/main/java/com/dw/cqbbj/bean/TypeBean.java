/*
 * Holds one product and its pieces. name, checked and each piece's name can be changed locally.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：碎片类型（member/app/partBuy/home/lotProductList）：商品及其碎片
 */
public class TypeBean {

    private String pid;
    private String name;
    private List<ListBean> list;
    /**
     * Public, and also settable through setChecked; it defaults to false.
     */
    public boolean checked;//本地选中状态

    public String getPid() { return pid; }

    public String getName() { return name; }

    /**
     * Changing name also changes what toString returns, and a null name makes toString return
     * null.
     */
    public void setName(String name) { this.name = name; }

    public List<ListBean> getList() { return list; }

    public void setChecked(boolean checked) { this.checked = checked; }

    // 选择器第一列显示的文字
    @Override
    public String toString() { return name; }

    //碎片
    public static class ListBean {
        private String part_id;
        private String name;

        public String getPart_id() { return part_id; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }
    }
}
