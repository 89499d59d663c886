// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the base of
// a banner adapter; the host puts its banner view into the app's WMBannerView.
package com.velrilio.sdk.custom;

import android.content.Context;
import android.view.View;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomBaseAdapter {

    public abstract void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract View getBannerView();

    public void callBannerAdShow() {
        callEvent(WMAdapterEvent.SHOW, null);
    }

    public void callBannerAdClick() {
        callEvent(WMAdapterEvent.CLICK, null);
    }

    public void callBannerAdClosed() {
        callEvent(WMAdapterEvent.CLOSE, null);
    }

    public void callBannerAdShowError(WMAdapterError error) {
        callEvent(WMAdapterEvent.SHOW_ERROR, error);
    }
}
