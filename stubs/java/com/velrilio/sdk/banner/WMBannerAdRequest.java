// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): a banner ad
// request.
package com.velrilio.sdk.banner;

import com.velrilio.sdk.WMAdRequest;

import java.util.Map;

public class WMBannerAdRequest extends WMAdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
