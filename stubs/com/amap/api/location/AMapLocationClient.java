package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the location service (AMap's servers and positioning are not here): on
 * startLocation it reports, on the main thread, the platform LocationManager's last known fix
 * (GPS, then network, then passive provider) with error code 0, or error code 12 when there is
 * no fix or no permission.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation result = lastFix();
        pending = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        handler.removeCallbacks(pending);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation lastFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) {
                    return new AMapLocation(0, "success", l.getLatitude(), l.getLongitude());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // 没有权限或没有这个定位源
            }
        }
        return new AMapLocation(12, "缺少定位权限或没有定位结果", 0, 0);
    }
}
