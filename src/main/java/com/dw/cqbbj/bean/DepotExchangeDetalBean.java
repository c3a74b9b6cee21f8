/*
 * Carries the detail of one exchange record: the product, the order number and the pieces spent.
 * Depending on type, it then holds either a mailing address block or a self-pickup block with a
 * verification code.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：兑换记录详情（member/app/member/depot/exchangeLogDetail）
 */
public class DepotExchangeDetalBean {

    private String image;
    private String product_name;
    private String order_no;
    /**
     * Reuses WareHouseBean.PiecesBean, so each spent piece has part_id, name and num, with num
     * kept as a String.
     */
    private List<WareHouseBean.PiecesBean> debrisList;//使用的碎片
    /**
     * type is a String, so compare it with "1".equals(type), not ==.
     */
    private String type;//"1"-线上兑换
    private String type_name;
    // 线上
    private String address_base;
    private String address_detail;
    private String contact;
    private String contact_tel;
    // 线下自提
    private String pick_name;
    private String pick_address;
    /**
     * Pickup coordinates are Strings and must be parsed, e.g. with Double.parseDouble, before they
     * are used as a map position.
     */
    private String pick_lat;
    private String pick_lng;
    private String code;//核销码
    private String service_tel;

    public String getImage() { return image; }

    public String getProduct_name() { return product_name; }

    public String getOrder_no() { return order_no; }

    public List<WareHouseBean.PiecesBean> getDebrisList() { return debrisList; }

    public String getType() { return type; }

    public String getType_name() { return type_name; }

    public String getAddress_base() { return address_base; }

    public String getAddress_detail() { return address_detail; }

    public String getContact() { return contact; }

    public String getContact_tel() { return contact_tel; }

    public String getPick_name() { return pick_name; }

    public String getPick_address() { return pick_address; }

    public String getPick_lat() { return pick_lat; }

    public String getPick_lng() { return pick_lng; }

    public String getCode() { return code; }

    public String getService_tel() { return service_tel; }
}
