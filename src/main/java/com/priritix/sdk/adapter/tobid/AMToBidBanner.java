/*
 * Loads and shows one AM banner for the velrilio mediation and relays its events. Both loadAd
 * overloads funnel into loadAdInner, which builds a fresh FrameLayout container, asks the AM
 * loader to load and show into it, and maps AM load and interaction callbacks onto the mediation's
 * callLoad and callBanner methods. The loaded ad is kept for readiness checks and destroyAd, and
 * the container is what getBannerView hands back.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.banner.AMBannerAd;
import com.priritix.sdk.client.banner.AMBannerAdInteractionListener;
import com.priritix.sdk.client.banner.AMBannerAdListener;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

public class AMToBidBanner extends WMCustomBannerAdapter {
    private static final String TAG = "AMToBidBannerTAG";
    /**
     * Null until a load returns at least one ad, which keeps isReady false until then.
     */
    private AMBannerAd bannerAd;
    /**
     * Replaced on every load; getBannerView returns null before the first load.
     */
    private ViewGroup adContainer;

    @Override
    public void loadAd(Context context, Map<String, Object> config, Map<String, Object> options) {
        TDLogUtils.i(TAG,"---load AM banner  enter---");
        loadAdInner(context, config, options);
    }

    /**
     * Activity overload, not an override, feeding the same inner load.
     */
    public void loadAd(Activity activity, Map<String, Object> config, Map<String, Object> options) {
        TDLogUtils.i(TAG,"---load AM banner #1 enter---");
        loadAdInner(activity, config, options);
    }

    @Override
    public void destroyAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public View getBannerView() {
        return adContainer;
    }

    @Override
    public boolean isReady() {
        return bannerAd != null;
    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {

    }

    private void loadAdInner(Context context, Map<String, Object> config, Map<String, Object> options) {
        try {
            // Reading placementId inside the try means a null options map or a non-String value
            // ends in the generic load failure below.
            String posId = (String) options.get("placementId");
            String sAutoPlayMuted = AMToBidGlobal.getCustomString(options,"autoPlayMuted");
            // Sound is muted unless the option is present and not "0": missing or "0" gives muted,
            // while "1" or any other text gives unmuted.
            boolean isMutePlay = sAutoPlayMuted == null || sAutoPlayMuted.equals("0");
            TDLogUtils.i(TAG,"---load AM banner  posId ---" + posId + ", isMutePlay " + isMutePlay);
            AMVideoConfigs videoConfigs = new AMVideoConfigs.Builder().setAutoPlayMuted(isMutePlay).build();
            adContainer = new FrameLayout(context);
            // Requests a single ad with no server-side bid token, loading it straight into
            // adContainer.
            AMSdk.makeAdLoader(new AMAdLoadSlot.Builder()
                    .setSlotId(posId)
                    .setAdContainer(adContainer)
                    .setVideoConfig(videoConfigs)
                    .setAdCount(1)
                    .setSSBidToken(null)
                    .build())
                    .loadAndShowBannerAd(context, new AMBannerAdListener() {
                @Override
                public void onAdLoadFail(AMError amError) {
                    TDLogUtils.i(TAG,"---load AM banner  failed ---" + amError.toString());
                    callLoadFail(AMToBidGlobal.makeAdapterError(amError));
                }

                @Override
                public void onAdLoaded(List<AMBannerAd> list) {
                    // A null or empty list is reported as a load failure.
                    if (list != null && !list.isEmpty()) {
                        bannerAd = list.get(0);
                        // In bidding type 1 the AM ecpm is reported as the bid price, before the
                        // load success signal.
                        if (getBiddingType() == 1) {
                            int price = bannerAd.getEcpm();
                            callLoadBiddingSuccess(new BidPrice(String.valueOf(price)));
                        }
                        TDLogUtils.i(TAG,"---load AM banner  success ---");
                        callLoadSuccess();
                    } else {
                        // Uses the same code as the exception path below.
                        callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
                    }
                }
            }, new AMBannerAdInteractionListener() {
                @Override
                public void onAdError(AMError amError) {
                    TDLogUtils.i(TAG,"---show AM banner show err onAdError ---" + amError.toString());
                    callBannerAdShowError(AMToBidGlobal.makeAdapterError(amError));
                }

                // Exposure, click and close map one-to-one onto the mediation's banner callbacks;
                // the overlay and leave-app events are ignored.
                @Override
                public void onAdExposed() {
                    TDLogUtils.i(TAG,"---show AM banner onAdExposed---");
                    callBannerAdShow();
                }

                @Override
                public void onAdClicked() {
                    TDLogUtils.i(TAG,"---show AM banner onAdClicked---");
                    callBannerAdClick();
                }

                @Override
                public void onADOpenOverlay() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADCloseOverlay() {

                }

                @Override
                public void onAdClosed() {
                    TDLogUtils.i(TAG,"---show AM banner onAdClosed---");
                    callBannerAdClosed();
                }
            });
        } catch (Throwable e) {
            TDLogUtils.i(TAG,"---load AM  banner invoke err  ---" + e.getMessage());
            callLoadFail(new WMAdapterError(-2510,"广告请求失败!"));
        }
    }
}
