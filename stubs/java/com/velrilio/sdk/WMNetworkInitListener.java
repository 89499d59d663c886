// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): told about
// each network init the host runs.
package com.velrilio.sdk;

public interface WMNetworkInitListener {
    void onNetworkInitBefore(int channelId, Object initInstance);

    void onNetworkInitSuccess(int channelId);

    void onNetworkInitFailed(int channelId, int errorCode, String errorMsg);
}
