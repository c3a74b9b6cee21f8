/*
 * Holds a notice's detail: the poster's portrait and name, a title, description and date, and a
 * list of PicInfo images. All fields are private and read through getters only.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：公告详情（member/app/notice/info）
 */
public class AddsDetailBean {

    private String portrait;
    private String name;
    private String title;
    private String description;
    private String date;
    /**
     * Has no initializer, so it stays null unless it is filled in.
     */
    private List<PicInfo> image;

    public String getPortrait() { return portrait; }

    public String getName() { return name; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getDate() { return date; }

    public List<PicInfo> getImage() { return image; }
}
