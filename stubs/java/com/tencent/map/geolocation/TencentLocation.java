// Stand-in for the Tencent location SDK's TencentLocation (the served 7.2.x AAR lacks the privacy API the
// app calls): a location fix as the app reads it.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
