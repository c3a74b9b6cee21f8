package com.amap.api.services.core;

/**
 * Plain stand-in for the map search service: the success result code.
 */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
