/*
 * Holds one message body as markup text, returned by the getter as stored.
 */
package com.dw.cqbbj.bean;

/**
 * Description：消息详情（member/app/message/info）
 */
public class MessageDetailBean {

    private String content;//HTML

    public String getContent() { return content; }
}
