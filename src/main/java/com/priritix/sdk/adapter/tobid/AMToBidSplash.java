/*
 * Adapts the AMSdk splash loader to the WMCustomSplashAdapter contract. Both loadAd overloads
 * reach loadAdInner, which requests one splash ad with a fetch timeout and keeps the first result
 * in splashAd, reporting bid price, success or failure. showAd later renders that ad into the
 * ViewGroup the caller supplies and forwards click, close, error and exposure events to the
 * callSplashAd* methods. Unlike the reward adapter, SDK errors are copied field by field into
 * WMAdapterError rather than converted through AMToBidGlobal.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.splash.AMSplashAd;
import com.priritix.sdk.client.splash.AMSplashAdListener;
import com.priritix.sdk.client.splash.AMSplashInteractionListener;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

/**
 * Priritix 开屏适配器
 */
public class AMToBidSplash extends WMCustomSplashAdapter {
    private static final String TAG = "AMSplashTAG";
    /**
     * Set only by a successful load. showAd and isReady depend on it being non-null.
     */
    private AMSplashAd splashAd;

    private void loadAdInner(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            // A non-String placementId throws a ClassCastException here, which the catch below
            // reports as -2510.
            String posId = (String) serverExtras.get("placementId");
            TDLogUtils.i(TAG, "---loadAd AM splash  pos ---" + posId);
            // Sets no video config or bid token, only a slot, a count of one and a 5000 fetch
            // timeout.
            AMAdLoadSlot amAdLoadSlot = new AMAdLoadSlot.Builder()
                    .setSlotId(posId)
                    .setAdCount(1)
                    .setFetchTimeOut(5000)
                    .build();
            AMSdk.makeAdLoader(amAdLoadSlot).loadSplashAd(context, new AMSplashAdListener() {
                @Override
                public void onAdLoadFail(AMError error) {
                    TDLogUtils.i(TAG, "---loadAd AM splash  failed ---" + error.toString());
                    // The SDK's code and message are copied unchanged.
                    callLoadFail(new WMAdapterError(error.code, error.msg));
                }

                @Override
                public void onAdLoaded(List<AMSplashAd> list) {
                    // A null or empty list reports a load failure. The first ad is kept for showAd and
                    // isReady.
                    if (list != null && list.size() > 0) {
                        splashAd = list.get(0);
                        // Bidding type 1 reports the eCPM as a string price before
                        // callLoadSuccess. For example, 800 becomes "800".
                        if (getBiddingType() == 1) {
                            int ecpm = splashAd.getEcpm();
                            callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                        }
                        TDLogUtils.i(TAG, "---loadAd AM splash  success--- ");
                        callLoadSuccess();
                    } else {
                        callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
                    }
                }

            });
        } catch (Throwable throwable) {
            TDLogUtils.i(TAG, "---loadAd AM invoke  err--- " + throwable.getMessage());
            callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
        }
    }

    @Override
    public void destroyAd() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        return splashAd != null;
    }

    /**
     * The bidding outcome is not forwarded.
     */
    @Override
    public void notifyBiddingResult(WMBidResult wmBidResult) {
    }

    @Override
    public void showAd(ViewGroup viewGroup, Map<String, Object> serverExtras) {
        // Does nothing if no ad has loaded, and reports no error in that case.
        if (splashAd != null) {
            TDLogUtils.i(TAG, "---loadAd AM splash  show enter--- ");
            splashAd.showViewGroup(viewGroup, new AMSplashInteractionListener() {

                @Override
                public void onAdClicked() {
                    // In each callback the adapter is notified first and the log line follows.
                    callSplashAdClick();
                    TDLogUtils.i(TAG, "---loadAd AM splash  onAdClicked--- ");
                }

                @Override
                public void onAdClosed() {
                    callSplashAdClosed();
                    TDLogUtils.i(TAG, "---loadAd AM splash  onAdClosed--- ");
                }

                @Override
                public void onAdError(AMError error) {
                    callSplashAdShowError(new WMAdapterError(error.code, error.msg));
                    TDLogUtils.i(TAG, "---loadAd AM splash  show onAdError--- " + error);
                }

                @Override
                public void onAdExposed() {
                    callSplashAdShow();
                    TDLogUtils.i(TAG, "---loadAd AM splash  onAdExposed--- ");
                }

                // Countdown ticks are ignored.
                @Override
                public void onAdTick(long tickTime) {
                }


            });
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---loadAd AM splash  enter---");
        loadAdInner(context, localExtras, serverExtras);
    }

    /**
     * The viewGroup is not used while loading. The container only matters when it is passed again
     * to showAd.
     */
    public void loadAd(Activity activity, ViewGroup viewGroup, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---loadAd AM splash #1 enter---");
        loadAdInner(activity, localExtras, serverExtras);
    }
}
