// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the base of
// a splash adapter; its call* methods reach the host's splash ad.
package com.velrilio.sdk.custom;

import android.content.Context;
import android.view.ViewGroup;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomBaseAdapter {

    public abstract void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void showAd(ViewGroup container, Map<String, Object> serverExtras);

    public void callSplashAdShow() {
        callEvent(WMAdapterEvent.SHOW, null);
    }

    public void callSplashAdClick() {
        callEvent(WMAdapterEvent.CLICK, null);
    }

    public void callSplashAdClosed() {
        callEvent(WMAdapterEvent.CLOSE, null);
    }

    public void callSplashAdSkipped() {
        callEvent(WMAdapterEvent.SKIP, null);
    }

    public void callSplashAdShowError(WMAdapterError error) {
        callEvent(WMAdapterEvent.SHOW_ERROR, error);
    }
}
