/*
 * Pairs a launch image address with its link address; both are Strings and the class is
 * Serializable.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：启动页广告图
 */
public class StartImageBean implements Serializable {

    private String img;
    private String link_url;

    public String getImg() { return img; }

    public String getLink_url() { return link_url; }
}
