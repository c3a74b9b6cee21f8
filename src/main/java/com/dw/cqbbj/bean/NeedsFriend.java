/*
 * One friend who can be notified; only is_ta has a setter, so the notified state can change
 * locally.
 */
package com.dw.cqbbj.bean;

/**
 * Description：发布后可通知的好友（member/app/demand/getTaList）
 */
public class NeedsFriend {

    public String id;
    public String portrait;
    public String name;
    public int gender;
    public String energy;
    public String city;
    public String county;
    public int is_ta;//2-已通知

    public String getId() { return id; }

    public void setIs_ta(int is_ta) { this.is_ta = is_ta; }
}
