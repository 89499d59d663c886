// Stand-in for the AdScope/BeiZi ad SDK (com.beizi.fusion, not served): an interstitial. loadAd
// answers as BeiZis' answer says; a loaded plain ad, shown once, reports shown and closed on the
// main thread.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Three flags gate the ad: only a filled load sets loaded, while showAd or destroy makes isLoaded
 * false. So showAd acts at most once per object, and destroy drops a load answer that is still
 * pending.
 */
public class InterstitialAd {

    private final String placementId;
    private final InterstitialAdListener listener;
    private final long timeoutMillis;
    private String bidResponse;
    private int adVersion;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;
    private int ecpm;
    private Map<String, Object> bidResult;

    public InterstitialAd(Context context, String placementId, InterstitialAdListener listener, long timeoutMillis) {
        this.placementId = placementId;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    public void setAdVersion(int adVersion) {
        this.adVersion = adVersion;
    }

    public void loadAd() {
        final int code;
        if (!BeiZis.isInitialized()) code = 40001;
        else if (BeiZis.answer == BeiZis.Answer.FILL) code = 0;
        else if (BeiZis.answer == BeiZis.Answer.ERROR) code = 40002;
        else code = 40003;
        BeiZis.post(() -> {
            if (destroyed || listener == null) return;
            if (code != 0) {
                listener.onAdFailed(code);
                return;
            }
            loaded = true;
            ecpm = BeiZis.ecpm;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded && !shown && !destroyed;
    }

    public int getECPM() {
        return ecpm;
    }

    public void showAd(Activity activity) {
        if (!isLoaded()) return;
        shown = true;
        BeiZis.post(() -> {
            if (listener == null) return;
            listener.onAdShown();
            listener.onAdClosed();
        });
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        bidResult = info;
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        bidResult = info;
    }

    public Map<String, Object> getBidResult() {
        return bidResult;
    }

    public void destroy() {
        destroyed = true;
    }
}
