/*
 * Interstitial adapter that loads one AM interstitial ad and shows it through the mediation base
 * class. loadAd reads placementId and autoPlayMuted and requests a single ad. It keeps the first
 * AMInterstitialAd returned, reports the bid price in bidding mode and then reports load success.
 * showAd gives the stored ad an interaction listener that maps exposure, click, close, error and
 * completion to the base class's callVideoAd* methods. isReady becomes true once a load has stored
 * an ad, and destroyAd releases that ad through the SDK.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.interstitial.AMInterstitialAd;
import com.priritix.sdk.client.interstitial.AMInterstitialAdInteractionListener;
import com.priritix.sdk.client.interstitial.AMInterstitialAdListener;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMToBidInter extends WMCustomInterstitialAdapter {
    private static final String TAG = "AMToBidInterTAG";

    /**
     * This field is assigned only in onAdLoaded and is not reset in this class; the next
     * successful load replaces it.
     */
    private AMInterstitialAd interstitialAd;

    public AMToBidInter() {
    }

    @Override
    public boolean isReady() {
        // Readiness only checks that an ad is stored. It does not track whether that ad has
        // already been shown.
        return interstitialAd != null;
    }

    @Override
    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras) {
        // If no ad is loaded, showAd does nothing and fires neither a show callback nor an error
        // callback.
        if (interstitialAd != null) {
            TDLogUtils.i(TAG, "---show AM inter---" );
            interstitialAd.show(activity, new AMInterstitialAdInteractionListener() {
                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onAdExposed() {
                    TDLogUtils.i(TAG, "---show AM inter onAdExposed---" );
                    callVideoAdShow();
                }

                @Override
                public void onAdClicked() {
                    TDLogUtils.i(TAG, "---show AM inter onAdClicked---" );
                    callVideoAdClick();
                }

                @Override
                public void onAdClosed() {
                    TDLogUtils.i(TAG, "---show AM inter onAdClosed---" );
                    callVideoAdClosed();
                }

                @Override
                public void onAdError(AMError error) {
                    TDLogUtils.i(TAG, "---show AM inter show err onAdError ---"+ error.toString() );
                    // Errors that happen while showing are reported as play errors, converted with
                    // the SDK's own code and message.
                    callVideoAdPlayError(AMToBidGlobal.makeAdapterError(error));
                }

                @Override
                public void onAdVideoCompleted() {
                    callVideoAdPlayComplete();
                }
            });
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult wmBidResult) {
        //竞价结果通知
    }

    private void loadAdInner( Context context,Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            String placeId = (String) serverExtras.get("placementId");
            String mutePlay = AMToBidGlobal.getCustomString(serverExtras,"autoPlayMuted");
            boolean isMutePlay = true;
            // Same muting rule as the feed adapter: an absent value or "0" gives muted, and any
            // other value such as "1" gives unmuted.
            if (mutePlay!=null && !mutePlay.equals("0")){
                isMutePlay = false;
            }

            TDLogUtils.i(TAG, "---load AM inter  posId ---" + placeId+ ", isMutePlay "+ isMutePlay );

            AMVideoConfigs videoOptions = new AMVideoConfigs.Builder()
                    .setAutoPlayMuted(isMutePlay)
                    .build();
            // Requests one ad with the mute configuration and no server-side bid token.
            AMSdk.makeAdLoader(new AMAdLoadSlot.Builder()
                    .setSlotId(placeId)
                    .setVideoConfig(videoOptions)
                    .setAdCount(1)
                    .setSSBidToken(null)
                    .build()).loadInterstitialAd(context, new AMInterstitialAdListener() {

                @Override
                public void onAdLoadFail(AMError error) {
                    TDLogUtils.i(TAG, "---load AM inter  failed ---" +error.toString());
                    callLoadFail(AMToBidGlobal.makeAdapterError(error));
                }

                @Override
                public void onAdLoaded(List<AMInterstitialAd> nativeADItemList) {
                    if (nativeADItemList != null && !nativeADItemList.isEmpty()) {
                        // Only the first item is kept, even if the SDK returns more than the one
                        // requested.
                        interstitialAd = nativeADItemList.get(0);
                        // 1 = bidding mode
                        if (getBiddingType() == 1) {
                            // For example, a getEcpm of 150 becomes BidPrice("150"), which is sent
                            // before callLoadSuccess.
                            int ecpm = interstitialAd.getEcpm();
                            BidPrice bidPrice = new BidPrice(String.valueOf(ecpm));
                            callLoadBiddingSuccess(bidPrice);
                        }
                        TDLogUtils.i(TAG, "---load AM inter  success ---");
                        callLoadSuccess();
                    } else {
                        // A null or empty result uses the general code -2510.
                        callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
                    }
                }

                @Override
                public void onAdVideoCached() {

                }
            });
        } catch (Throwable throwable) {
            // Any Throwable raised while reading the extras or starting the load, including a null
            // serverExtras, becomes the general -2510 load failure.
            TDLogUtils.i(TAG, "---load AM inter invoke err  ---" + throwable.getMessage());
            callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---load AM inter  enter---" );
        this.loadAdInner(context,localExtras,serverExtras);
    }

    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---load AM inter #1 enter---" );
        this.loadAdInner(activity,localExtras,serverExtras);
    }


}
