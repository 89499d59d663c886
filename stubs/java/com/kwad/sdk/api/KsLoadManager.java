// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): loads ads as KsAdSDK's answer says
// and reports on the main thread.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends no request to any server, unlike the Kuaishou SDK; each load reads KsAdSDK's answer, price
 * and init state when called, so changing them afterwards does not alter a load already posted.
 */
public class KsLoadManager {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private static int errorCode() {
        if (!KsAdSDK.isInitialized()) return 40001;
        switch (KsAdSDK.answer) {
            case FILL:
                return 0;
            case ERROR:
                return 40002;
            default:
                return 40003;
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        int code = errorCode();
        int ecpm = KsAdSDK.ecpm;
        KsAdSDK.post(() -> {
            if (listener == null) return;
            if (code != 0) {
                listener.onError(code, code == 40003 ? "no ad fill" : "request error");
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd(scene.getPosId(), ecpm));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        int code = errorCode();
        int ecpm = KsAdSDK.ecpm;
        KsAdSDK.post(() -> {
            if (listener == null) return;
            if (code != 0) {
                listener.onError(code, code == 40003 ? "no ad fill" : "request error");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.getPosId(), ecpm));
        });
    }
}
