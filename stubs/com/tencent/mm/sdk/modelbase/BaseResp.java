package com.tencent.mm.sdk.modelbase;

/**
 * Plain stand-in for the WeChat SDK (billing; nothing pays here): a response handed to
 * IWXAPIEventHandler.onResp. errCode 0 would be paid; this stand-in only ever answers -2
 * (cancelled, not paid).
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
