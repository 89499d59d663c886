/*
 * Loads express (template) feed ads from AMSdk on behalf of the feed adapter. loadInner builds a
 * request slot for one ad with the mute setting. Each returned AMExpressAd is wrapped in an
 * AMToBidExpressAd and added to adDataList, and the list is then reported to the FeedAdCallback
 * together with a price. An empty result, an SDK load failure and a thrown exception all end in
 * onNativeAdFailToLoad. isReady and getAdDataList both read the same list, so readiness depends on
 * at least one successful load.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.feedlist.AMExpressAd;
import com.priritix.sdk.client.feedlist.AMExpressAdListener;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AMToBidExpressAdHandler extends AMToBidBaseFeedAdHandler {
    private static final String TAG = "AMToBidEXTAG";

    /**
     * Nothing in this class clears this list. Repeated loads on one handler therefore append to
     * it, and the callback receives the combined list.
     */
    private List<WMCustomNativeAdData> adDataList = new ArrayList<>();
    private WMCustomNativeAdapter customNativeAdapter;
    private FeedAdCallback callback;

    public AMToBidExpressAdHandler(WMCustomNativeAdapter adapter, FeedAdCallback callback) {
        customNativeAdapter = adapter;
        this.callback = callback;
    }


    @Override
    public boolean isReady() {
        if (!adDataList.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return null;
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void loadInner(Context context, String placeId, boolean isMutePlay, Map<String, Object> localExtras, Map<String, Object> serverExtras) {

        try {
            TDLogUtils.i(TAG, "---loadAd AM express  pos ---" + placeId + ", isMute "+ isMutePlay);
            AMVideoConfigs config = new AMVideoConfigs.Builder()
                    .setAutoPlayMuted(isMutePlay)
                    .build();
            AMSdk.makeAdLoader(new AMAdLoadSlot.Builder()
                    .setSlotId(placeId)
                    .setAdCount(1)
                    .setVideoConfig(config)
                    .build()).loadExpressAd(context, new AMExpressAdListener() {
                @Override
                public void onAdLoaded(List<AMExpressAd> nativeADItemList) {

                    if (nativeADItemList != null && !nativeADItemList.isEmpty()) {
                        // The price is the getEcpm of the first ad that reports a non-zero value.
                        // For example, prices [0, 120, 80] give 120 and [50, 90] give 50. If all
                        // are zero, 0 is reported.
                        int ecpm = 0;
                        for (int i = 0; i < nativeADItemList.size(); i++) {
                            AMExpressAd nativeAD = nativeADItemList.get(i);
                            adDataList.add(new AMToBidExpressAd(customNativeAdapter, nativeAD));
                            if (ecpm == 0) {
                                ecpm = nativeAD.getEcpm();
                            }
                        }
                        TDLogUtils.i(TAG, "---loadAd AM express onAdLoaded success ---");
                        if (callback != null) {
                            callback.onNativeAdLoadSuccess(adDataList, ecpm);
                        }
                    } else {
                        TDLogUtils.i(TAG, "---loadAd AM express onAdLoaded empty");
                        if (callback != null) {
                            // A null or empty list is reported with the general code -2510, and
                            // the slot id is added to the message.
                            callback.onNativeAdFailToLoad(new WMAdapterError(-2510, "list is null or size be 0! " + placeId));
                        }
                    }

                }

                @Override
                public void onAdLoadFail(AMError error) {
                    TDLogUtils.i(TAG, "---loadAd AM express  failed ---" + error.toString());
                    if (callback != null) {
                        callback.onNativeAdFailToLoad(AMToBidGlobal.makeAdapterError(error));
                    }
                }
            });
        } catch (Throwable throwable) {
            // Any Throwable raised while building the slot or starting the load becomes the
            // general -2510 failure, so the caller gets a callback instead of an exception.
            TDLogUtils.i(TAG, "---loadAd AM express invoke  err--- " + throwable.getMessage());
            if (callback != null) {
                callback.onNativeAdFailToLoad(new WMAdapterError(-2510, "广告请求失败!"));
            }
        }
    }

    @Override
    public List<WMCustomNativeAdData> getAdDataList() {
        // Returns the list itself rather than a copy, so callers also see items added by later
        // loads.
        return adDataList;
    }

    @Override
    public void onResume(Activity activity) {

    }
}
