// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): what every loaded ad shares:
// its price, its extra info and the bidding result told to it.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseKSAd {

    private final int ecpm;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private long bidEcpm = -1;
    private AdExposureFailedReason exposureFailedReason;

    protected BaseKSAd(long posId, int ecpm) {
        this.ecpm = ecpm;
        mediaExtraInfo.put("request_id", posId + "-" + System.nanoTime());
    }

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setBidEcpm(long bidEcpm, long secondPrice) {
        this.bidEcpm = bidEcpm;
    }

    public long getBidEcpm() {
        return bidEcpm;
    }

    public void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason) {
        this.exposureFailedReason = failedReason;
    }

    public AdExposureFailedReason getExposureFailedReason() {
        return exposureFailedReason;
    }
}
