/*
 * Requests channel native feed ads for a slot and hands them to the mediation framework. loadInner
 * configures muted autoplay and a one-ad request, then wraps each returned ad in AMToBidNativeAd.
 * It reports success with the list and an eCPM, or reports failure, through the FeedAdCallback.
 * The wrapped ads accumulate in adDataList, which isReady, getAdDataList and onResume all read.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.feedlist.AMNativeAd;
import com.priritix.sdk.client.feedlist.AMNativeAdListener;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聚合信息流广告处理
 */
public class AMToBidNativeAdHandler extends AMToBidBaseFeedAdHandler {

    private static final String TAG = "AMToBidNHTAG";

    /** 自定义渠道适配器 */
    private WMCustomNativeAdapter customNativeAdapter;
    /** 聚合数据的封装 */
    private List<WMCustomNativeAdData> adDataList = new ArrayList<>();


    private AMNativeAd nativeAd;
    /** 回调 */
    private FeedAdCallback callback;

    public AMToBidNativeAdHandler(WMCustomNativeAdapter customNativeAdapter, FeedAdCallback callback) {
        this.customNativeAdapter = customNativeAdapter;
        this.callback = callback;
    }

    /**
     * 实际去请求广告数据的地方
     */
    @Override
    public void loadInner(final Context context, String pos, boolean isMute, Map<String, Object> localExtras, Map<String, Object> extroInfo) {

        try {
            TDLogUtils.i(TAG, "---loadAd AM native  pos ---" + pos + ", isMute "+ isMute);
            AMVideoConfigs.Builder videoConfigsBuilder = new AMVideoConfigs.Builder();
            // The mute flag controls whether the channel autoplays video silently.
            videoConfigsBuilder.setAutoPlayMuted(isMute);
            AMVideoConfigs videoConfigs = videoConfigsBuilder.build();
            // Requests a single ad for the slot; the result arrives asynchronously through the
            // listener below.
            AMSdk.makeAdLoader(new AMAdLoadSlot.Builder().setSlotId(pos).setAdCount(1).setVideoConfig(videoConfigs).build()).loadNativeAd(context, new AMNativeAdListener() {
                @Override
                public void onAdLoadFail(AMError error) {
                    TDLogUtils.i(TAG, "---loadAd AM native  failed ---" + error.toString());
                    if (callback != null) {
                        callback.onNativeAdFailToLoad(AMToBidGlobal.makeAdapterError(error));
                    }
                }

                @Override
                public void onAdLoaded(List<AMNativeAd> amNativeAds) {
                    if (amNativeAds != null && !amNativeAds.isEmpty()) {
                        // eCPM is the first non-zero value in list order. For example, ads with 0,
                        // 120 and 80 report 120; if all are 0, the success callback gets 0.
                        int eCPM = 0;
                        for (int i = 0; i < amNativeAds.size(); i++) {
                            AMNativeAd amNativeAd = amNativeAds.get(i);
                            // Entries are appended, and the list is not cleared anywhere in this
                            // class, so a second successful load adds to the earlier entries.
                            adDataList.add(new AMToBidNativeAd(amNativeAd));
                            if (eCPM == 0) {
                                eCPM = amNativeAd.getEcpm();
                            }
                        }
                        TDLogUtils.i(TAG, "---loadAd AM native onAdLoaded success ---");
                        if (callback != null) {
                            callback.onNativeAdLoadSuccess(adDataList, eCPM);
                        }
                    } else {
                        TDLogUtils.i(TAG, "---loadAd AM native onAdLoaded empty");
                        if (callback != null) {
                            // A null or empty result counts as a failure with code -2510, and the
                            // slot id is included in the message.
                            callback.onNativeAdFailToLoad(new WMAdapterError(-2510, "list is null or size be 0! " + pos));
                        }
                    }
                }
            });
        } catch (Throwable e) {
            TDLogUtils.i(TAG, "---loadAd AM native invoke  err--- " + e.getMessage());
            if (callback != null) {
                // Anything thrown while building or starting the request, Errors included, becomes
                // a generic -2510 failure.
                callback.onNativeAdFailToLoad(new WMAdapterError(-2510, "广告请求失败!"));
            }
        }
    }

    @Override
    public boolean isReady() {
        // Becomes true as soon as any wrapped ad has been stored.
        return !adDataList.isEmpty();
    }


    /**
     * @return 自定义渠道图片广告列表
     */
    @Override
    public List<WMCustomNativeAdData> getAdDataList() {
        return adDataList;
    }


    @Override
    public void destroyAd() {
    }

    @Override
    public void onResume(Activity activity) {
        if (adDataList != null) {
            for (WMCustomNativeAdData child : adDataList) {
                if (child instanceof AMToBidNativeAd) {
                    AMToBidNativeAd amAd = (AMToBidNativeAd) child;
                    // Only ads whose stored activity equals the resumed one are resumed; ads with
                    // no stored activity are skipped.
                    if (amAd.amNativeAd != null && amAd.activityWeakReference != null && activity.equals(amAd.activityWeakReference.get())) {
                        amAd.amNativeAd.resume();
                    }
                }
            }
        }
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return null;
    }


}
