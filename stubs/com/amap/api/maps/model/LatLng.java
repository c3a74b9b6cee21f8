package com.amap.api.maps.model;

/**
 * Plain stand-in for the map service: a latitude/longitude value.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
