package com.amap.api.location;

/**
 * Plain stand-in for the location service: a fix (error code 0) or an error code and message.
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** A device fix has no place name: the fix's coordinates stand for it. */
    public String getPoiName() {
        return errorCode == 0 ? String.format(java.util.Locale.US, "%.4f,%.4f", latitude, longitude) : "";
    }
}
