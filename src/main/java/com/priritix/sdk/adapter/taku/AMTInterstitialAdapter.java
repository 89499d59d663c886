/*
 * Adapts the AM SDK to the com.anythink custom interstitial adapter API. Depending on the
 * is_fullscreen extra, it loads either an interstitial or a reward-configured full-screen ad. Both
 * a plain load and a client-side bidding request run through readMapData, then verify, then a
 * main-thread loadAd. When a bid is active, the loaded ad is not reported as loaded. Instead it is
 * parked in AMTInitManager with its eCPM and the price is sent to the bidding helper. A later
 * loadCustomNetworkAd whose payload starts with AT_UNION_C2S takes that parked ad back out
 * together with its listener, so it can be shown without a second network load.
 */
package com.priritix.sdk.adapter.taku;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.priritix.sdk.adapter.taku.bidding.AMTATBiddingInfo;
import com.priritix.sdk.adapter.taku.bidding.BiddingHelper;
import com.priritix.sdk.adapter.taku.bidding.ToponAdBiddingForC2S;
import com.priritix.sdk.adapter.taku.listener.AMTFullScreenListener;
import com.priritix.sdk.adapter.taku.listener.AMTInterstitialListener;
import com.priritix.sdk.client.AMAdInterface;
import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMAdLoader;
import com.priritix.sdk.client.AMAdSize;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMRewardAdConfig;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.fullscreen.AMFullScreenAd;
import com.priritix.sdk.client.interstitial.AMInterstitialAd;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One adapter instance tracks one load: the ad objects, their listener wrappers, isLoaded and
 * hasShow all belong to the current request and are cleared only in destory.
 */
public class AMTInterstitialAdapter extends CustomInterstitialAdapter {
    private static final String BIDDING_TAG = "BIDDING_TAG";
    private AMInterstitialAd interstitialAd;
    private AMFullScreenAd fullScreenAd;
    private AMRewardAdConfig.RewardListener adRewardListener;
    private AMTInterstitialListener interstitialAdExtListener;
    private AMTFullScreenListener fullScreenVideoAdListenerExt;
    private ATBiddingListener mBiddingListener;
    private ToponAdBiddingForC2S toponAdBiddingForC2S;
    private String TAG = "JHITTADAPTER";
    private boolean isFullScreen = false;
    /**
     * Static, so it is shared by every adapter instance and holds the DSP info of whichever ad was
     * shown most recently.
     */
    private static AdDspInfo mLastShowAdDspInfo;
    private boolean hasShow = false;
    /**
     * The video flags are ints where 1 means enabled; getVideoOptions converts them to booleans,
     * and only videoMuted can be overridden from the extras.
     */
    private int videoMuted = 1;
    private int videoAutoPlay = 1;
    private int needProgressBar = 0;
    private int enableUserControl = 0;
    private int enableDetailPage = 1;
    private int needCoverImage = 0;
    private String slotId;

    private String server_cacheId;
    private boolean isLoaded = false;

    /**
     * Random per instance and used only in log lines, so the calls made on one adapter can be
     * matched up across loading, bidding, showing and destroying.
     */
    private final String request_id = "topon_" + UUID.randomUUID();

    /**
     * Builds a fresh config on each call from the current flag fields. With the defaults, autoplay
     * is muted, the detail page is enabled, user control, cover image and progress bar are off,
     * and videoAutoPlay is passed through unchanged as the policy value.
     */
    private AMVideoConfigs getVideoOptions() {
        AMVideoConfigs.Builder builder = new AMVideoConfigs.Builder();
        builder.setAutoPlayMuted(videoMuted == 1);
        builder.setAutoPlayPolicy(videoAutoPlay);
        builder.setEnableDetailPage(enableDetailPage == 1);
        builder.setDetailPageMuted(true);
        builder.setEnableUserControl(enableUserControl == 1);
        builder.setNeedCoverImage(needCoverImage == 1);
        builder.setNeedProgressBar(needProgressBar == 1);
        return builder.build();
    }

    /**
     * Must run before verify and loadAd, because it fills slotId, isFullScreen, videoMuted and
     * server_cacheId, which they read.
     */
    private void readMapData(Map<String, Object> srv, Map<String, Object> local) {
        LogHelper.e(TAG, "serverExtra = " + srv);
        // The payload is read from the server extras only, since local is passed as null here; it
        // decides in loadCustomNetworkAd whether a cached bid is used.
        server_cacheId = AMTAdapterGlobal.getValueByKey(srv, null, "payload");
        // Falls back to 0 when the key is absent, so the interstitial path is the default; a value
        // of 1 switches to the full-screen path.
        isFullScreen = AMTAdapterGlobal.getIntByKey(srv, local, "is_fullscreen", 0) == 1;
        videoMuted = AMTAdapterGlobal.getIntByKey(srv, local, "video_muted", videoMuted);
        Object o = AMTAdapterGlobal.getObjectByKey(srv, local, "ad_reward_listener");
        LogHelper.e(BIDDING_TAG, "server_cacheId = " + server_cacheId + ",\nisfullscreen = " + isFullScreen + ",\nvideomuted = " + videoMuted + ",\no = " + o);
        // Objects of any other type under ad_reward_listener are ignored, leaving the previous
        // listener in place.
        if (o instanceof AMRewardAdConfig.RewardListener) {
            adRewardListener = (AMRewardAdConfig.RewardListener) o;
        }
        slotId = AMTAdapterGlobal.getValueByKey(srv, local, "slot_id");
        LogHelper.e(TAG, "slot_id = " + slotId + ",rid " +request_id);
    }

    /**
     * Succeeds only when slotId is non-empty. On failure it reports a load error to mLoadListener
     * if one is set; startBiddingRequest additionally reports a failed bid.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(slotId)) {
            LogHelper.i(TAG, "loadCustomNetworkAd ");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }
        return true;
    }


    /**
     * Two routes. A payload prefixed AT_UNION_C2S means a bid won earlier, and the parked ad is
     * reused. Any other payload, including a missing one, starts a real network load.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> srv, Map<String, Object> local) {
        LogHelper.e(TAG, "loadcustom network Ad thread " + Thread.currentThread().getName() + ", this " + this);
        LogHelper.i(BIDDING_TAG, "load custom  uid " + request_id);
        readMapData(srv, local);
        if (!TextUtils.isEmpty(server_cacheId) && server_cacheId.startsWith("AT_UNION_C2S")) {
            // Looks up the entry that putATBiddingInfo stored under this slot when the bid's ad
            // loaded.
            AMTATBiddingInfo info = AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
            LogHelper.i(BIDDING_TAG, "bidding info = " + info);
            if (info != null) {
                AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
                Object adObj = info.getAdData();
                AMTATBiddingInfo.BiddingInfoExtra extra = info.getInfoExtra();
                // The cast is chosen by the current isFullScreen flag, not by the stored object's
                // type, so the flag must match the kind of ad that was parked.
                if (adObj instanceof AMFullScreenAd || adObj instanceof AMInterstitialAd) {
                    if (isFullScreen) {
                        fullScreenAd = (AMFullScreenAd) adObj;
                    } else {
                        interstitialAd = (AMInterstitialAd) adObj;
                    }
                    isLoaded = true;
                    if (mLoadListener != null) {
                        if (extra != null) {
                            // The stored listener is the anonymous wrapper created during the
                            // bidding load. Rebinding it to the current mLoadListener lets its
                            // later callbacks reach this load request instead of the bidding one.
                            Object panglesListener = extra.getListenerObject();
                            if (panglesListener instanceof AMTInterstitialListener) {
                                interstitialAdExtListener = (AMTInterstitialListener) panglesListener;
                                interstitialAdExtListener.setLoadListener(mLoadListener);
                            } else if (panglesListener instanceof AMTFullScreenListener) {
                                fullScreenVideoAdListenerExt = (AMTFullScreenListener) panglesListener;
                                fullScreenVideoAdListenerExt.setLoadListener(mLoadListener);
                            }
                        }
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    LogHelper.i(BIDDING_TAG, "bidding info adData empty");
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "bidding cache is empty!");
                    }
                }
            } else {
                LogHelper.i(BIDDING_TAG, "bidding info empty");
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding cache is empty!");
                }
            }
        } else {
            LogHelper.e(BIDDING_TAG, "ser_cache_id  null");
            preLoadAd(context, srv, local);
        }
    }


    /**
     * Runs on the main thread through preLoadAd. The SDK is initialised before every load, and
     * localExtras is read only by the full-screen path.
     */
    private void loadAd(Context context, final Map<String, Object> localExtras) {
        if (!verify()) {
            return;
        }
        AMTAdapterGlobal.initSDK(context);
        if (isFullScreen) {
            loadFullScreenAd(context, localExtras);
        } else {
            loadInterstitialAd(context);
        }
    }

    private void loadInterstitialAd(Context context) {
        // Created per load so that each loaded ad forwards its close event at most once.
        final AtomicBoolean hasDismissed = new AtomicBoolean();
        interstitialAdExtListener = new AMTInterstitialListener(mLoadListener) {
            @Override
            public void onAdError(AMError aMError) {

            }

            @Override
            public void onAdExposed() {
                LogHelper.i(TAG, "onAdExposure");
                if (mEventListener != null) {
                    mEventListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            // While a bid is active, a failure is reported as a lost bid instead of a load error,
            // so only one of the two listeners hears about it.
            @Override
            public void onAdLoadFail(AMError error) {
                LogHelper.i(TAG, "onAdLoadFail aderror = " + error);
                if (toponAdBiddingForC2S != null) {
                    toponAdBiddingForC2S.noticeBiddingLose(error);
                } else if (loadListener != null) {
                    loadListener.onAdLoadError("" + error.code, error.msg);
                }
            }

            @Override
            public void onAdClicked() {
                LogHelper.i(TAG, "onAdClicked");
                if (mEventListener != null) {
                    mEventListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdLoaded(List<AMInterstitialAd> list) {
                LogHelper.i(BIDDING_TAG, "onAdLoaded " + request_id + ", toponAdBiddingForC2S " + toponAdBiddingForC2S);
                // An empty or null list is turned into a no-fill failure, so it follows the same
                // bid-lose or load-error route as a real failure.
                if (list == null || list.isEmpty()) {
                    onAdLoadFail(new AMError(AMError.CODE_NO_FILL, "Ad list is empty"));
                    return;
                }
                isLoaded = true;
                // The slot asks for one ad, so only the first element is kept.
                interstitialAd = list.get(0);
                if (toponAdBiddingForC2S != null) {
                    if (interstitialAd != null) {
                        String ecpm = BiddingHelper.getAdEcpm(interstitialAd);
                        // Passing this stores the anonymous listener along with the ad.
                        // loadCustomNetworkAd retrieves it later through getListenerObject.
                        String net_cache_id = AMTInitManager.getInstance().putATBiddingInfo(slotId, interstitialAd, ecpm, new AMTATBiddingInfo.BiddingInfoExtra(this, null));
                        LogHelper.i(TAG, "ecpm = " + ecpm);
                        toponAdBiddingForC2S.noticeBiddingPrice(ecpm, slotId, net_cache_id, interstitialAd);
                    }
                } else if (loadListener != null) {
                    loadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdClosed() {
                LogHelper.i(TAG, "onAdClosed");
                // compareAndSet lets only the first onAdClosed through. A second close callback
                // for the same ad does not repeat onInterstitialAdClose.
                if (hasDismissed.compareAndSet(false, true)) {
                    if (mEventListener != null) {
                        mEventListener.onInterstitialAdClose();
                    }
                }
            }

            @Override
            public void onAdVideoCached() {
                LogHelper.i(TAG, "onAdVideoCached");
            }

            @Override
            public void onAdVideoCompleted() {
                LogHelper.i(TAG, "onAdVideoCompleted");
                if (mEventListener != null) {
                    mEventListener.onInterstitialAdVideoEnd();
                }
            }

        };


        // Requests a single ad with a fixed square size and the shared video options.
        AMAdLoadSlot slot = new AMAdLoadSlot.Builder()
                .setSlotId(slotId)
                .setAdCount(1)
                .setAMAdSize(new AMAdSize(720, 720))
                .setVideoConfig(getVideoOptions())
                .build();
        AMAdLoader loader = AMSdk.makeAdLoader(slot);
        // A null loader skips the load, and neither a load callback nor a bid result follows from
        // it.
        if (loader != null) {
            loader.loadInterstitialAd(context, interstitialAdExtListener);
        }
    }

    private void loadFullScreenAd(Context context, Map<String, Object> localExtras) {
        // As in the interstitial path, this flag belongs to this one load and limits the close
        // event to a single report.
        final AtomicBoolean hasDismissed = new AtomicBoolean();
        fullScreenVideoAdListenerExt = new AMTFullScreenListener(mLoadListener) {
            @Override
            public void onAdVideoCached() {
                LogHelper.i(TAG, "onAdVideoCached");
            }

            @Override
            public void onAdExposed() {
                LogHelper.i(TAG, "onAdExposure");
                if (mInterstitialEventListener != null) {
                    mInterstitialEventListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                LogHelper.i(TAG, "onAdClicked");
                if (mInterstitialEventListener != null) {
                    mInterstitialEventListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                LogHelper.i(TAG, "onAdClosed");
                if (hasDismissed.compareAndSet(false, true)) {
                    if (mInterstitialEventListener != null) {
                        mInterstitialEventListener.onInterstitialAdClose();
                    }
                }
            }

            @Override
            public void onAdError(AMError aMError) {

            }

            // Bidding and non-bidding failures are split the same way as in the interstitial
            // listener.
            @Override
            public void onAdLoadFail(AMError error) {
                LogHelper.i(TAG, "onAdError adError = " + error);
                if (toponAdBiddingForC2S != null) {
                    toponAdBiddingForC2S.noticeBiddingLose(error);
                } else if (loadListener != null) {
                    loadListener.onAdLoadError("" + error.code, error.msg);
                }
            }

            @Override
            public void onAdVideoCompleted() {
                LogHelper.i(TAG, "onAdVideoCompleted");
                if (mInterstitialEventListener != null) {
                    mInterstitialEventListener.onInterstitialAdVideoEnd();
                }
            }

            @Override
            public void onAdLoaded(List<AMFullScreenAd> ls) {
                LogHelper.i(TAG, "onAdLoaded mLoadListener" + AMTInterstitialAdapter.this.mLoadListener);
                LogHelper.i(BIDDING_TAG, "onAdLoade " + request_id + ",toponAdBiddingForC2S " + toponAdBiddingForC2S);
                if (ls == null || ls.isEmpty()) {
                    onAdLoadFail(new AMError(AMError.CODE_NO_FILL, "Ad list is empty"));
                    return;
                }
                // isLoaded is set before the bid check, so isAdReady turns true even while the
                // price is still being reported to the bidding helper.
                isLoaded = true;
                fullScreenAd = ls.get(0);

                if (toponAdBiddingForC2S != null) {
                    if (fullScreenAd != null) {
                        String ecpm = BiddingHelper.getAdEcpm(fullScreenAd);
                        // The listener is parked with the ad here as well, so a later cached load
                        // can hand it the current load listener.
                        String netCacheId = AMTInitManager.getInstance().putATBiddingInfo(slotId, fullScreenAd, ecpm, new AMTATBiddingInfo.BiddingInfoExtra(this, null));
                        LogHelper.i(TAG, "ecpm = " + ecpm);
                        toponAdBiddingForC2S.noticeBiddingPrice(ecpm, slotId, netCacheId, fullScreenAd);
                    }
                } else if (loadListener != null) {
                    loadListener.onAdCacheLoaded();
                }
            }
        };


        // The reward config takes the user id and custom data from the mediation layer.
        AMRewardAdConfig config = new AMRewardAdConfig();
        config.setUserID(getUserId());
        config.setCustomData(getUserCustomData());

        // The wrapper is installed only if a listener came through the extras. It forwards every
        // reward map unchanged.
        if (adRewardListener != null) {
            config.setRewardAdListener(new AMRewardAdConfig.RewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    LogHelper.e(TAG, "onReward");
                    if (adRewardListener != null) {
                        adRewardListener.onReward(map);
                    }
                }
            });
        }

        // localExtras is read directly, so it must be non-null on this path.
        Object amount = localExtras.get("reward_amount");
        Object name = localExtras.get("reward_name");
        // Only an Integer is accepted. For example, a reward_amount of 10L (a Long) is skipped and
        // the config keeps its own default.
        if (amount instanceof Integer) {
            config.setRewardAmount((Integer) amount);
        }
        if (name instanceof String) {
            config.setRewardName(name.toString());
        }
        LogHelper.e(TAG, "userId = " + getUserId() + ", customData = " + getUserCustomData() + ", amount = " + config.getRewardAmount() + ", name = " + config.getRewardName());
        AMAdLoadSlot slot = new AMAdLoadSlot.Builder()
                .setSlotId(slotId)
                .setAdCount(1)
                .setRewardConfig(config)
                .setVideoConfig(getVideoOptions())
                .setRewardConfig(config)
                .build();
        AMAdLoader loader = AMSdk.makeAdLoader(slot);
        if (loader != null) {
            loader.loadFullScreenAd(context, fullScreenVideoAdListenerExt);
        }
    }

    /**
     * Moves the load onto the main thread. srv is not passed on because readMapData has already
     * stored what it needs in fields.
     */
    private void preLoadAd(final Context context, final Map<String, Object> srv, final Map<String, Object> local) {
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadAd(context, local);
            }
        });

    }

    /**
     * Releases whichever ads exist and drops the bidding helper. After that, any late load
     * callback takes the plain load-listener branch.
     */
    @Override
    public void destory() {
        LogHelper.i(BIDDING_TAG, "destroy " + request_id);
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (toponAdBiddingForC2S != null) {
            toponAdBiddingForC2S = null;
        }
    }

    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getNetworkSDKVersion();
    }

    /**
     * Ready only between a successful load and the first successful show. For example, when
     * isLoaded is true and hasShow is false it returns true, and after show() it returns false.
     */
    @Override
    public boolean isAdReady() {
        LogHelper.i(BIDDING_TAG, "isAdReady  isLoaded" + isLoaded + ", hasShow " + hasShow + ", request_id " + request_id);
        return isLoaded && !hasShow;
    }

    /**
     * Prefers the interstitial ad, then the full-screen ad. If neither exists or no extras map is
     * produced, it falls back to the superclass map.
     */
    @Override
    public Map<String, Object> getNetworkInfoMap() {
        LogHelper.i(BIDDING_TAG, "getNetworkInfoMap uid " + request_id + ", inter = " + interstitialAd + ", full " + fullScreenAd);
        AMAdInterface obj = interstitialAd != null ? interstitialAd : fullScreenAd;
        Map<String, Object> ret = obj != null ? AMTAdapterGlobal.getExtrasMap(obj) : null;
        if (ret != null) {
            return ret;
        }
        return super.getNetworkInfoMap();
    }

    /**
     * The ad kind follows isFullScreen. If the matching ad or its listener is missing, nothing is
     * shown and hasShow stays false, so isAdReady keeps its value.
     */
    @Override
    public void show(Activity activity) {
        LogHelper.i(TAG, "show activity = " + activity);
        LogHelper.i(BIDDING_TAG, "show uid " + request_id + ", inter = " + interstitialAd + ", full " + fullScreenAd);
        if (isFullScreen) {
            if (fullScreenAd != null && fullScreenVideoAdListenerExt != null) {
                mLastShowAdDspInfo = AMTAdapterGlobal.getAdDspInfo(fullScreenAd);
                // The impression listener is attached just before display, so show, click, close
                // and video-end callbacks have a target by the time they fire.
                fullScreenVideoAdListenerExt.setInterstitialEventListener(mImpressListener);
                fullScreenAd.show(activity, fullScreenVideoAdListenerExt);
                hasShow = true;
            }
        } else {
            if (interstitialAd != null && interstitialAdExtListener != null) {
                mLastShowAdDspInfo = AMTAdapterGlobal.getAdDspInfo(interstitialAd);
                interstitialAdExtListener.setEventListener(mImpressListener);
                interstitialAd.show(activity, interstitialAdExtListener);
                hasShow = true;
            }
        }
    }

    /**
     * Always returns true, including when verify fails; in that case the failure goes to the
     * bidding listener as a failed result instead.
     */
    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> serverExtras, final Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        LogHelper.e(TAG, "start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
        mBiddingListener = biddingListener;
        readMapData(serverExtras, localExtra);
        if (!verify()) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBidResult(ATBiddingResult.fail("app_id or slot_id is empty!"));
            }
            return true;
        }
        // The wrapper forwards both result kinds to the listener saved above. Its presence is what
        // makes the load callbacks park the ad and report a price instead of a plain load.
        toponAdBiddingForC2S = ToponAdBiddingForC2S.obtain(new ATBiddingListener() {
            @Override
            public void onC2SBidResult(ATBiddingResult atBiddingResult) {
                LogHelper.i(BIDDING_TAG, "onC2SBidResult  info = " + atBiddingResult);
                mBiddingListener.onC2SBidResult(atBiddingResult);
            }

            @Override
            public void onC2SBiddingResultWithCache(ATBiddingResult atBiddingResult, BaseAd baseAd) {
                LogHelper.e(TAG, "onC2SBiddingResultWithCache");
                mBiddingListener.onC2SBiddingResultWithCache(atBiddingResult, baseAd);
            }
        });
        // Cleared so that stale payload data from readMapData cannot send this bidding load down
        // the cached-bid route; the ad is fetched fresh.
        server_cacheId = null;
        preLoadAd(context, serverExtras, localExtra);
        return true;
    }
}
