package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Plain stand-in for the IM service: a message, as an IM notification's intent extra carries it.
 */
public interface IMMessage extends Serializable {
    String getSessionId();
}
