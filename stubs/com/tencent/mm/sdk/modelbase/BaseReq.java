package com.tencent.mm.sdk.modelbase;

/**
 * Plain stand-in for the WeChat SDK (billing; nothing pays here): base of the requests handed to
 * IWXAPI.sendReq.
 */
public abstract class BaseReq {
}
