/*
 * Abstract contract for a native feed ad loader: load with a placement id, mute flag and extras,
 * then expose the loaded ad data, extra options, readiness, resume and destroy. FeedAdCallback
 * reports loaded ads together with a fail count, or a load error.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class AMToBidBaseFeedAdHandler {

    public abstract void loadInner(Context context, String placeId,boolean isMutePlay,Map<String,Object> localExtras, Map<String, Object> serverExtras);

    public abstract void destroyAd();

    public abstract List<WMCustomNativeAdData> getAdDataList();

    public abstract Map<String, Object> getMediaExtraOption();

    public abstract boolean isReady();

    public abstract void onResume(Activity activity);

    public interface FeedAdCallback {

        void onNativeAdLoadSuccess(List<WMCustomNativeAdData> feedViewPairs, int failCount);

        void onNativeAdFailToLoad(WMAdapterError error);
    }
}
