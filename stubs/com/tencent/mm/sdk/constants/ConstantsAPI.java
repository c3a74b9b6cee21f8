package com.tencent.mm.sdk.constants;

/**
 * Plain stand-in for the WeChat SDK (billing; nothing pays here): the type a pay response
 * reports from getType().
 */
public class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
}
