// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the base of
// a reward video adapter; its call* methods reach the host's reward ad.
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomBaseAdapter {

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

    public void callVideoAdReward(boolean isRewardVerify) {
        callEvent(WMAdapterEvent.REWARD, isRewardVerify);
    }

    public void callVideoAdRewardWithData(boolean isRewardVerify, Map<String, Object> data) {
        callEvent(WMAdapterEvent.REWARD, isRewardVerify);
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        callEvent(WMAdapterEvent.SHOW_ERROR, error);
    }
}
