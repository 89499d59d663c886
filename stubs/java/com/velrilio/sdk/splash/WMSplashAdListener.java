// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the app's
// listener of a splash ad.
package com.velrilio.sdk.splash;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public interface WMSplashAdListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(WindMillError error, String placementId);

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashAdFailToPresent(WindMillError error, String placementId);

    void onSplashAdClicked(AdInfo adInfo);

    void onSplashClosed(AdInfo adInfo);
}
