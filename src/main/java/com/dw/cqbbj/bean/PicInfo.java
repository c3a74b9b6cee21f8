/*
 * Pairs two image addresses for one picture; it is Serializable so it can sit inside the
 * serializable beans that hold it.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：图片（xs 缩略图，og 原图）
 */
public class PicInfo implements Serializable {

    private String xs;
    private String og;

    public String getXs() { return xs; }

    public String getOg() { return og; }
}
