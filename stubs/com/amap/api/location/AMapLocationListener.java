package com.amap.api.location;

/**
 * Plain stand-in for the location service: receives the fix (see AMapLocationClient).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
