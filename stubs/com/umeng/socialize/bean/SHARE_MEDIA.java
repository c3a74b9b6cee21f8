package com.umeng.socialize.bean;

/**
 * Plain stand-in for the sign-in and share service: the platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
