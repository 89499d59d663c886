// Stand-in for the Tencent location SDK's TencentLocationManager: the location is a device, so a single
// fix is the platform's last known location (network or GPS provider), answered on the given looper;
// without one the listener gets ERROR_NETWORK. Requests are refused until the user agreed to privacy.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class TencentLocationManager {
    private static boolean userAgreePrivacy;
    private static TencentLocationManager instance;
    private final Context context;
    private final Set<TencentLocationListener> waiting = new HashSet<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Returns 0 when the request is accepted, as the SDK does; the fix comes through the listener. */
    @SuppressLint("MissingPermission")
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener,
                                          Looper looper) {
        if (!userAgreePrivacy) {
            return 1;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        if (manager != null) {
            try {
                last = manager.getLastKnownLocation(request.isGpsFirst()
                        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
                if (last == null) {
                    last = manager.getLastKnownLocation(request.isGpsFirst()
                            ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER);
                }
            } catch (SecurityException e) {
                last = null;
            }
        }
        final Location fix = last;
        waiting.add(listener);
        new Handler(looper).post(() -> {
            if (!waiting.remove(listener)) {
                return;
            }
            if (fix == null) {
                listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no location");
            } else {
                listener.onLocationChanged(new TencentLocation() {
                    @Override
                    public double getLatitude() {
                        return fix.getLatitude();
                    }

                    @Override
                    public double getLongitude() {
                        return fix.getLongitude();
                    }
                }, TencentLocation.ERROR_OK, "ok");
            }
        });
        return 0;
    }

    /** Drops the listener; a fix not yet answered is not delivered to it. */
    public void removeUpdates(TencentLocationListener listener) {
        waiting.remove(listener);
    }
}
