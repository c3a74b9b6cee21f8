/*
 * Holds one blocked member's id, portrait, name and add time; the fields are read-only, and no
 * setter or constructor assigns them.
 */
package com.dw.cqbbj.bean;

/**
 * Description：黑名单（member/app/member/black/index）
 */
public class BlackListBean {

    private String id;//会员 id
    private String portrait;
    private String name;
    private String addtime;

    public String getId() { return id; }

    public String getPortrait() { return portrait; }

    public String getName() { return name; }

    public String getAddtime() { return addtime; }
}
