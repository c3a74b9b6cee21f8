/*
 * Serializable area entry made of an id and a name, exposed only through getters.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：地区（member/app/location/getListByPid）
 */
public class AreaBean implements Serializable {

    private String id;
    private String name;

    public String getId() { return id; }

    public String getName() { return name; }
}
