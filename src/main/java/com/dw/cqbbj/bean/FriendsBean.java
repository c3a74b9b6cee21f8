/*
 * Describes one followed user or follower and is Serializable. Only two fields have setters:
 * mutual_concern and selected.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;

/**
 * Description：关注 / 粉丝（member/app/concern/list）
 */
public class FriendsBean implements Serializable {

    private String id;
    private String portrait;
    private String name;
    private int gender;
    private String energy;
    private String city;
    private String county;
    /**
     * Defaults to 0 if absent, which is not the mutual value 1.
     */
    private int mutual_concern;//1-互相关注
    /**
     * Not transient, so the local selection goes along when the object is serialized; it defaults
     * to false.
     */
    private boolean selected;//本地选中状态

    public String getId() { return id; }

    public String getPortrait() { return portrait; }

    public String getName() { return name; }

    public int getGender() { return gender; }

    public String getEnergy() { return energy; }

    public String getCity() { return city; }

    public String getCounty() { return county; }

    public int getMutual_concern() { return mutual_concern; }

    public void setMutual_concern(int mutual_concern) { this.mutual_concern = mutual_concern; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
