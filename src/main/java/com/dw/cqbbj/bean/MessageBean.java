/*
 * One message row: type is an int but is_viewed is a String, and only is_viewed has a setter.
 */
package com.dw.cqbbj.bean;

/**
 * Description：消息（member/app/message/list）
 */
public class MessageBean {

    private String id;
    private int type;
    private String title;
    private String content;
    private String send_time;
    /**
     * Held as a String, so test it with "1".equals(is_viewed), which also handles null.
     */
    private String is_viewed;//"1"-未读
    private String parma;//关联 id

    public String getId() { return id; }

    public int getType() { return type; }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getSend_time() { return send_time; }

    public String getIs_viewed() { return is_viewed; }

    public void setIs_viewed(String is_viewed) { this.is_viewed = is_viewed; }

    public String getParma() { return parma; }
}
