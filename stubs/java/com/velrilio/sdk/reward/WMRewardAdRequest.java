// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): a reward ad
// request.
package com.velrilio.sdk.reward;

import com.velrilio.sdk.WMAdRequest;

import java.util.Map;

public class WMRewardAdRequest extends WMAdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
