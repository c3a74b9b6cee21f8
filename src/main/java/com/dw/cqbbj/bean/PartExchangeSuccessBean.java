/*
 * Carries an exchange result: a code plus a split address and contact, in public fields; the class
 * is Serializable.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：兑换成功（member/app/member/depot/exchangeProduct），code 为空时是线上兑换
 */
public class PartExchangeSuccessBean implements Serializable {

    public String code;//核销码
    public String province_name;
    public String city_name;
    public String area_name;
    public String address;
    public String contact;
    public String contact_tel;
}
