package com.umeng.socialize;

/**
 * Plain stand-in for the sign-in and share service: the app keys are not used here.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String secret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
