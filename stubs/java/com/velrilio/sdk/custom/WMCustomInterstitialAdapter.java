// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the base of
// an interstitial adapter; its call* methods reach the host's interstitial ad.
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter extends WMCustomBaseAdapter {

    public abstract void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras);

    public void callVideoAdShow() {
        callEvent(WMAdapterEvent.SHOW, null);
    }

    public void callVideoAdClick() {
        callEvent(WMAdapterEvent.CLICK, null);
    }

    public void callVideoAdClosed() {
        callEvent(WMAdapterEvent.CLOSE, null);
    }

    public void callVideoAdSkipped() {
        callEvent(WMAdapterEvent.SKIP, null);
    }

    public void callVideoAdPlayComplete() {
        callEvent(WMAdapterEvent.COMPLETE, null);
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        callEvent(WMAdapterEvent.SHOW_ERROR, error);
    }
}
