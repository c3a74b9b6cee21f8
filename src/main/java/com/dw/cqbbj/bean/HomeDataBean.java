/*
 * Public fields describing one demand row, read directly; only jump_announcer also has a getter.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：需求列表条目（member/app/demand/list）：首页和他人主页
 */
public class HomeDataBean {

    public String id;//需求 id，公告条目为公告 id
    public int is_notice;//2-公告
    public String announcer_id;//发布者 id
    public int jump_announcer;//2-点头像进入发布者主页
    public String name;
    public String portrait;
    public int gender;
    public String distance;
    public String title;
    public int status;
    /**
     * Seconds, so multiply by 1000 for millisecond APIs: 90 becomes 90000.
     */
    public long start_time;//秒
    public String video;
    public String video_cover;
    public List<PicInfo> image;

    public int getJump_announcer() { return jump_announcer; }
}
