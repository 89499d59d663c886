// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): a splash load's listener.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.utils.AdErrorInfo;

public interface SplashAdEventListener {
    void onAdReady(ISplashAd ad);

    void onAdError(AdErrorInfo error);

    void onAdPresent(ISplashAd ad);

    void onAdSkip(ISplashAd ad);

    void onAdTick(long millisUntilFinished);

    void onAdTimeOver(ISplashAd ad);
}
