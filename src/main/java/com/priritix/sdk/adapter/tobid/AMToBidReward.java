/*
 * Adapts the AMSdk reward-video loader to the WMCustomRewardAdapter contract. Either loadAd
 * overload ends in loadAdInner, which builds a one-ad load slot from serverExtras and starts an
 * asynchronous load. The load listener keeps the first returned ad in rewardAd and reports a bid
 * price, success or failure through the callLoad* methods. isReady, showAd and destroyAd all act
 * on that stored ad, so showAd does nothing until a load has succeeded. While the ad shows, each
 * interaction event is forwarded to the matching callVideoAd* method.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.reward.AMRewardAd;
import com.priritix.sdk.client.reward.AMRewardAdListener;
import com.priritix.sdk.client.reward.AMRewardInteractionListener;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Priritix 激励视频适配器
 */
public class AMToBidReward extends WMCustomRewardAdapter {
    private static final String TAG = "AMRewardTAG";
    /**
     * Assigned only in onAdLoaded; no method in this class resets it to null, and isReady and
     * showAd test only this reference.
     */
    private AMRewardAd rewardAd;

    /**
     * Every failure while building or starting the request is caught below and reported as load
     * error -2510. That includes a ClassCastException when placementId is not a String.
     */
    private void loadAdInner(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            String posId = (String) serverExtras.get("placementId");
            // 静音播放配置
            Object autoPlayMuted = serverExtras.get("autoPlayMuted");
            // Looks the key up through AMToBidGlobal only when serverExtras has no direct entry.
            if (autoPlayMuted == null){
                autoPlayMuted = AMToBidGlobal.getCustomString(serverExtras, "autoPlayMuted");
            }
            // Muted when the value is absent or equals the String "0". Any other value, such as
            // "1", plays with sound. An Integer 0 does not equal "0", so it also plays with sound.
            boolean isMutePlay = autoPlayMuted == null || autoPlayMuted.equals("0");

            TDLogUtils.i(TAG, "---load AM reward  posId ---" + posId + ", isMutePlay " + isMutePlay);

            AMVideoConfigs videoConfigs = new AMVideoConfigs.Builder().
                    setAutoPlayMuted(isMutePlay).
                    build();
            // Asks for exactly one ad and passes an explicit null bid token.
            AMAdLoadSlot amAdLoadSlot = new AMAdLoadSlot.Builder()
                    .setSlotId(posId)
                    .setVideoConfig(videoConfigs)
                    .setAdCount(1)
                    .setSSBidToken(null)
                    .build();
            AMSdk.makeAdLoader(amAdLoadSlot).loadRewardAd(context, new AMRewardAdListener() {
                @Override
                public void onAdLoadFail(AMError error) {
                    TDLogUtils.i(TAG, "---load AM reward  failed ---" + error.toString());
                    callLoadFail(AMToBidGlobal.makeAdapterError(error));
                }

                @Override
                public void onAdLoaded(List<AMRewardAd> list) {
                    // A null or empty list is reported as a load failure. Only the first ad
                    // is kept, for isReady and showAd.
                    if (list != null && !list.isEmpty()) {
                        rewardAd = list.get(0);
                        // Only for bidding type 1, the ad's eCPM is reported as a string price
                        // before load success. For example, 1500 becomes "1500".
                        if (getBiddingType() == 1) {
                            int ecpm = rewardAd.getEcpm();
                            callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                        }
                        TDLogUtils.i(TAG, "---load AM reward  success ---");
                        callLoadSuccess();
                    } else {
                        TDLogUtils.i(TAG, "---load AM reward  empty ---");
                        callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
                    }
                }

                // Cache completion is not forwarded to the adapter.
                @Override
                public void onAdVideoCached() {

                }
            });
        } catch (Throwable throwable) {
            TDLogUtils.i(TAG, "---load AM invoke err  ---" + throwable.getMessage());
            // Uses the same code and message as an empty ad list, so the two cases look alike to
            // the caller.
            callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
        }
    }

    @Override
    public void destroyAd() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        return rewardAd != null;
    }

    /**
     * The bidding outcome is not passed on to AMSdk.
     */
    @Override
    public void notifyBiddingResult(WMBidResult wmBidResult) {

    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras) {
        // With no loaded ad, the call returns without any callback.
        if (rewardAd != null) {
            TDLogUtils.i(TAG, "---show AM reward---");
            rewardAd.show(activity, new AMRewardInteractionListener() {
                @Override
                public void onAdClicked() {
                    TDLogUtils.i(TAG, "---show AM reward onAdClicked---");
                    callVideoAdClick();
                }

                @Override
                public void onAdClosed() {
                    TDLogUtils.i(TAG, "---show AM reward onAdClosed---");
                    callVideoAdClosed();
                }

                @Override
                public void onAdError(AMError error) {
                    TDLogUtils.i(TAG, "---show AM reward show err onAdError ---" + error.toString());
                    callVideoAdPlayError(AMToBidGlobal.makeAdapterError(error));
                }

                @Override
                public void onAdExposed() {
                    TDLogUtils.i(TAG, "---show AM reward onAdExposed---");
                    callVideoAdShow();
                }

                @Override
                public void onReward(Map map) {
                    TDLogUtils.i(TAG, "---show AM reward onReward---");
                    // The reward is always reported as valid, and the SDK's map is passed through
                    // unchanged.
                    callVideoAdRewardWithData(true, map);
                }

                @Override
                public void onVideoComplete() {
                    callVideoAdPlayComplete();
                }
            });
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---load AM reward  enter---");
        loadAdInner(context, localExtras, serverExtras);
    }

    /**
     * Not an override. An Activity is a Context, so this overload takes the same path as the one
     * above.
     */
    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---load AM reward #1 enter---");
        loadAdInner(activity, localExtras, serverExtras);
    }
}
