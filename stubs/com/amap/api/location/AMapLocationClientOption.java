package com.amap.api.location;

/**
 * Plain stand-in for the location service: the options are accepted and not used (the client
 * reports the device's last known fix once per start).
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long interval) {
    }
}
