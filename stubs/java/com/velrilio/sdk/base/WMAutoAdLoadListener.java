// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): told about
// the load the host starts by itself after an ad has been closed.
package com.velrilio.sdk.base;

import com.velrilio.sdk.WindMillError;

public interface WMAutoAdLoadListener {
    void onAutoAdLoadSuccess(String placementId);

    void onAutoAdLoadFail(WindMillError error, String placementId);
}
