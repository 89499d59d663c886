/*
 * Adapts one SDK full-screen video ad to the host interstitial adapter, and is laid out like the
 * express interstitial variant. loadAd asks the SDK load manager for a full-screen video ad.
 * Results come in through two callbacks: onFullScreenVideoAdLoad stores the first ad and signals
 * load success, while onFullScreenVideoResult stores the first ad again and reports its price when
 * the bidding type is 1. showAd builds the play config from config entries and shows the ad, and
 * playback callbacks are passed on to the adapter. destroy nulls the ad and the inherited adapter,
 * after which loadAd, showAd and every callback that forwards to the adapter return early.
 */
package com.velrilio.kuaishou;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手全屏视频插屏广告
 */

public class KsInterstitialAdFullScreen extends KsInterstitialAd implements KsLoadManager.FullScreenVideoAdListener, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private static final String TAG = "kuaishou." + KsInterstitialAdFullScreen.class.getSimpleName();

    /**
     * Set by either load callback; getChannelObject, getMediaExtraOption and isReady read it.
     */
    private KsFullScreenVideoAd ksFullScreenVideoAd;

    public KsInterstitialAdFullScreen(WMCustomInterstitialAdapter adapter) {
        super(adapter);
    }

    @Override
    public void destroy() {
        if (ksFullScreenVideoAd != null) {
            ksFullScreenVideoAd = null;
        }
        adapter = null;
    }

    @Override
    public Object getChannelObject() {
        return ksFullScreenVideoAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (ksFullScreenVideoAd != null) {
            return ksFullScreenVideoAd.getMediaExtraInfo();
        }
        return Collections.emptyMap();
    }

    @Override
    public boolean isReady() {
        return ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable();
    }

    @Override
    public void loadAd(String placementId, Map<String, Object> options, Map<String, Object> config) {
        if (adapter == null) {
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(NumberUtils.parseLong(placementId));
        // With bidding type 0, the stored bid response string is added to the scene before the
        // asynchronous request.
        if (adapter.getBiddingType() == 0) {
            builder.setBidResponseV2(adapter.getHbResponseStr());
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(builder.build(), this);
    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        // Does nothing before an ad is held; after that, AdapterProxy sends a win to setBidEcpm
        // and a loss to reportAdExposureFailed.
        if (ksFullScreenVideoAd == null) {
            return;
        }
        AdapterProxy.notifyBiddingResult(bidResult, new AdapterProxy.BidResultCallback() {
            @Override
            public void onWin(long price, long winPrice) {
                ksFullScreenVideoAd.setBidEcpm(price, winPrice);
            }

            @Override
            public void onLose(int winPrice, AdExposureFailedReason reason) {
                ksFullScreenVideoAd.reportAdExposureFailed(winPrice, reason);
            }
        });
    }

    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG, () -> "onAdClicked");
        if (adapter == null) {
            return;
        }
        adapter.callVideoAdClick();
    }

    @Override
    public void onError(final int code, final String msg) {
        LogFactory.getLogger().i(TAG, () -> "onError: " + code + ":" + msg);
        if (adapter == null) {
            return;
        }
        // SDK load errors are passed to callLoadFail unchanged.
        adapter.callLoadFail(new WMAdapterError(code, msg));
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
        LogFactory.getLogger().i(TAG, () -> "onFullScreenVideoAdLoad: " + (list == null ? "null" : list.size()));
        if (adapter == null) {
            return;
        }
        // A null or empty list fails the load with a copy of ERROR_ADN_LOAD, internal code 143 and
        // appended text saying the ad list from the load callback is empty.
        if (list == null || list.isEmpty()) {
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(143);
            error.setMessage(error.getMessage() + ": 加载回调的参数广告对象/列表为空");
            adapter.callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
            return;
        }
        // Keeps only the first ad; this callback never reports a bid price.
        ksFullScreenVideoAd = list.get(0);
        adapter.callLoadSuccess();
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
        LogFactory.getLogger().i(TAG, () -> "onFullScreenVideoResult: " + (list == null ? "null" : list.size()));
        if (adapter == null) {
            return;
        }
        // Unlike the load callback, an empty result here is ignored without telling the adapter.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Overwrites the stored ad with the first one in this list; with bidding type 1 its eCPM
        // is sent as a string, e.g. 2000 becomes BidPrice("2000").
        ksFullScreenVideoAd = list.get(0);
        if (adapter.getBiddingType() == 1) {
            int ecpm = ksFullScreenVideoAd.getECPM();
            adapter.callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
        }
    }

    @Override
    public void onPageDismiss() {
        LogFactory.getLogger().i(TAG, () -> "onPageDismiss");
        if (adapter == null) {
            return;
        }
        // Closing is reported to the adapter only from this page-dismiss callback.
        adapter.callVideoAdClosed();
    }


    @Override
    public void onSkippedVideo() {
        LogFactory.getLogger().i(TAG, () -> "onSkippedVideo");
        if (adapter == null) {
            return;
        }
        adapter.callVideoAdSkipped();
    }

    @Override
    public void onVideoPlayEnd() {
        LogFactory.getLogger().i(TAG, () -> "onVideoPlayEnd");
        if (adapter == null) {
            return;
        }
        adapter.callVideoAdPlayComplete();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        LogFactory.getLogger().i(TAG, () -> "onVideoPlayError: " + code + "; " + extra);
        if (adapter == null) {
            return;
        }
        TBError error = TBError.ERROR_ADN_SHOW.copy();
        // The base show error gets the code and extra appended, e.g. 5 and 0 give ";
        // onVideoPlayError: 5; 0".
        error.setMessage(error.getMessage() + String.format("; onVideoPlayError: %d; %d", code, extra));
        adapter.callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onVideoPlayStart() {
        LogFactory.getLogger().i(TAG, () -> "onVideoPlayStart");
        if (adapter == null) {
            return;
        }
        // Here the start of playback is what counts as the show.
        adapter.callVideoAdShow();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> options, Map<String, Object> config) {
        if (adapter == null) {
            return;
        }
        if (isReady()) {
            ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
            Object playDirection = config.get("playDirection");
            Object playSound = config.get("autoPlayMuted");
            KsVideoPlayConfig.Builder videoPlayConfigBuilder = new KsVideoPlayConfig.Builder();
            // Landscape is used for any playDirection except null, "" and "0"; a non-String value
            // such as Integer 0 therefore turns landscape on.
            videoPlayConfigBuilder.showLandscape(playDirection != null && !playDirection.equals("") && !playDirection.equals("0"));
            // autoPlayMuted must be a CharSequence or null; "1" mutes, "0" enables sound, and
            // anything else leaves the default.
            if (!TextUtils.isEmpty((CharSequence) playSound)) {
                if (playSound.equals("1")) {
                    videoPlayConfigBuilder.videoSoundEnable(false);
                } else if (playSound.equals("0")) {
                    videoPlayConfigBuilder.videoSoundEnable(true);
                }
            }
            try {
                // For bidding type 0, the eCpm config value sets the bid price with 0 as the
                // second argument; failures are swallowed so the show goes ahead.
                if (adapter.getBiddingType() == 0) {
                    Object price = config.get("eCpm");
                    if (price != null) {
                        ksFullScreenVideoAd.setBidEcpm(NumberUtils.parseLong(price), 0);
                    }
                }
            } catch (Exception e) {

            }
            ksFullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfigBuilder.build());
        } else {
            TBError error;
            // When isReady fails, whether from no ad or an ad the SDK reports disabled, a play
            // error from ERROR_ADN_NOT_READY is sent.
            adapter.callVideoAdPlayError(new WMAdapterError((error = TBError.ERROR_ADN_NOT_READY).getErrorCode(), error.getMessage()));
        }
    }

}
