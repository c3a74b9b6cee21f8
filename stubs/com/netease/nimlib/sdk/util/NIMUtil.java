package com.netease.nimlib.sdk.util;

import android.content.Context;

/**
 * Plain stand-in for the IM service: there is only the main process here.
 */
public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
