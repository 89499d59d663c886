// Stand-in for the Tencent location SDK's request options.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    /**
     * Only the GPS-first flag is kept here; the SDK's request also carries options such as the
     * update interval and request level.
     */
    private boolean gpsFirst;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }
}
