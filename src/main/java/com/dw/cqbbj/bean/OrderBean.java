/*
 * One order row with read-only fields. Its time fields differ in type: start_time is a long and
 * expire_time a String, both in seconds.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：订单列表条目（member/app/demand/list）
 */
public class OrderBean {

    private String id;
    private String code;
    private String announcer_id;//发布者 id
    private String name;
    private String portrait;
    private int gender;
    private String distance;
    private String title;
    /**
     * An int that defaults to 0 if absent, which lies outside the 1 to 6 range above.
     */
    private int status;//1-6
    private long start_time;//秒
    /**
     * Parse before arithmetic, e.g. Long.parseLong("60") gives 60 seconds, or 60000 ms.
     */
    private String expire_time;//秒
    private String video;
    private String video_cover;
    /**
     * May be null when absent.
     */
    private List<PicInfo> image;

    public String getId() { return id; }

    public String getCode() { return code; }

    public String getAnnouncer_id() { return announcer_id; }

    public String getName() { return name; }

    public String getPortrait() { return portrait; }

    public int getGender() { return gender; }

    public String getDistance() { return distance; }

    public String getTitle() { return title; }

    public int getStatus() { return status; }

    public long getStart_time() { return start_time; }

    public String getExpire_time() { return expire_time; }

    public String getVideo() { return video; }

    public String getVideo_cover() { return video_cover; }

    public List<PicInfo> getImage() { return image; }
}
