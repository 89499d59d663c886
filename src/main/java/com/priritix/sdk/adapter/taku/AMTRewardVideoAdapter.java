/*
 * Adapts one rewarded-video placement of the ad SDK to the mediation framework's
 * CustomRewardVideoAdapter, loading either a reward ad or a full-screen ad depending on the
 * is_fullscreen extra. A plain load reads the extras, checks the slot id and posts loadAd to the
 * main thread, and the load listener then reports onAdCacheLoaded or a load error. In C2S bidding,
 * startBiddingRequest sets toponAdBiddingForC2S first, so the same listeners instead store the
 * loaded ad and its eCPM in the AMTInitManager bidding cache and report a price or a lost bid. A
 * later loadCustomNetworkAd whose payload carries the C2S prefix takes the ad and its listener
 * from that cache instead of loading. show() attaches the impression listener to the kept
 * listener, and isAdReady turns false once the ad has been shown.
 */
package com.priritix.sdk.adapter.taku;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.priritix.sdk.adapter.taku.bidding.AMTATBiddingInfo;
import com.priritix.sdk.adapter.taku.bidding.BiddingHelper;
import com.priritix.sdk.adapter.taku.bidding.ToponAdBiddingForC2S;
import com.priritix.sdk.adapter.taku.listener.AMTFullScreenListener;
import com.priritix.sdk.adapter.taku.listener.AMTRewardVideoListener;
import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMAdLoader;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMRewardAdConfig;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.fullscreen.AMFullScreenAd;
import com.priritix.sdk.client.reward.AMRewardAd;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bridges the priritix reward and full-screen ads into CustomRewardVideoAdapter. "is_fullscreen"
 * picks the ad type. An ad arrives either by a normal load or, after a C2S bid, from the bidding
 * cache filled by another adapter instance.
 */
public class AMTRewardVideoAdapter extends CustomRewardVideoAdapter {

    private final String TAG = "JHRVADAPTER";

    private String slotId;
    /**
     * 1 means autoplay muted, and any other value read from video_muted plays with sound. It
     * starts at 1, which also serves as the default when the key is absent.
     */
    private int videoMuted = 1;

    /**
     * Set only by startBiddingRequest. While it is non-null, the load listeners report a bid price
     * or a lost bid instead of a load result.
     */
    private ToponAdBiddingForC2S toponAdBiddingForC2S;
    private ATBiddingListener mBiddingListener;
    /**
     * Read from extras only. When it starts with AT_UNION_C2S, loadCustomNetworkAd uses it as the
     * key into the bidding cache.
     */
    private String server_cacheId;

    /**
     * Only the value 1 selects the full-screen ad. The flag decides which ad and listener pair
     * show, isAdReady and getNetworkInfoMap use.
     */
    private boolean isFullScreen;

    private AMTRewardVideoListener rewardAdListener;
    private AMRewardAd rewardAd;

    private AMTFullScreenListener fullScreenVideoAdListenerExt;
    private AMFullScreenAd fullScreenAd;

    private Context context;
    /**
     * Set by show and never reset, so an instance reports ready for at most one showing.
     */
    private boolean hasShown = false;
    /**
     * Static and shared by every instance, so it holds the info of whichever ad was shown last
     * across all of them.
     */
    private static AdDspInfo mLastShowAdDspInfo;

    /**
     * Builds fresh options on each call from videoMuted: the default 1 gives muted autoplay, and 0
     * gives autoplay with sound.
     */
    private AMVideoConfigs getVideoOptions() {
        AMVideoConfigs.Builder mBuilder = new AMVideoConfigs.Builder();
        mBuilder.setAutoPlayMuted(videoMuted == 1);
        return mBuilder.build();
    }

    // fullscreen
    private void loadFullScreenAd(Context context, String slotId, AMRewardAdConfig mRewardAdConfig) {
        // Makes sure the event listener gets at most one close callback for this load, even if
        // onAdClosed fires more than once.
        final AtomicBoolean hasDismissed = new AtomicBoolean();
        // Built once per load. An adapter instance that takes this ad from the bidding cache may
        // adopt this listener, and show later sets its mRewardEventListener.
        fullScreenVideoAdListenerExt = new AMTFullScreenListener(mLoadListener) {
            @Override
            public void onAdExposed() {
                LogHelper.i(TAG, "onAdExposure");
                if (mRewardEventListener != null)
                    mRewardEventListener.onRewardedVideoAdPlayStart();
            }

            @Override
            public void onAdClosed() {
                LogHelper.i(TAG, "onAdDismissed");
                if (hasDismissed.compareAndSet(false, true)) {
                    if (mRewardEventListener != null)
                        mRewardEventListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onAdVideoCached() {
                LogHelper.i(TAG, "onAdVideoCached");
            }

            @Override
            public void onAdVideoCompleted() {
                LogHelper.i(TAG, "onAdVideoCompleted");
                if (mRewardEventListener != null)
                    mRewardEventListener.onRewardedVideoAdPlayEnd();
            }

            @Override
            public void onAdClicked() {
                LogHelper.i(TAG, "onAdClicked");
                if (mRewardEventListener != null)
                    mRewardEventListener.onRewardedVideoAdPlayClicked();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onAdLoaded(List<AMFullScreenAd> list) {
                LogHelper.i(TAG, "onAdLoaded");
                // A null or empty list counts as no fill and goes through onAdLoadFail, so bidding
                // and plain loads report it the same way as other failures.
                if (list == null || list.isEmpty()) {
                    onAdLoadFail(new AMError(AMError.CODE_NO_FILL, "Ad list is empty"));
                    return;
                }
                // Only the first ad is used, matching the ad count of 1 requested below.
                fullScreenAd = list.get(0);
                // During bidding, the ad and this listener go into the shared cache under the key
                // returned by putATBiddingInfo. That key and the eCPM are then sent as the bid,
                // and the load listener is not told.
                if (toponAdBiddingForC2S != null) {
                    if (fullScreenAd != null) {
                        String adEcpm = BiddingHelper.getAdEcpm(fullScreenAd);
                        String uniqueKey = AMTInitManager.getInstance().putATBiddingInfo(slotId, fullScreenAd, adEcpm, new AMTATBiddingInfo.BiddingInfoExtra(this, null));
                        toponAdBiddingForC2S.noticeBiddingPrice(adEcpm, slotId, uniqueKey, fullScreenAd);
                    }
                } else {
                    if (loadListener != null) {
                        loadListener.onAdCacheLoaded();
                    }
                }
            }

            // As in the reward path, a failure during bidding counts as a lost bid rather than a
            // load error.
            @Override
            public void onAdLoadFail(AMError aMError) {
                if (toponAdBiddingForC2S != null) {
                    toponAdBiddingForC2S.noticeBiddingLose(aMError);
                } else {
                    if (loadListener != null) {
                        loadListener.onAdLoadError(aMError.code + "", aMError.msg);
                    }
                }
            }

            @Override
            public void onAdError(AMError adError) {
            }
        };

        // Requests a single ad, and the reward config carries the reward callback that loadAd
        // attached.
        AMAdLoadSlot adLoadSlot = new AMAdLoadSlot.Builder().setSlotId(slotId)
                .setAdCount(1)
                .setRewardConfig(mRewardAdConfig)
                .setVideoConfig(getVideoOptions())
                .setRewardConfig(mRewardAdConfig)
                .build();
        AMAdLoader mAdLoader = AMSdk.makeAdLoader(adLoadSlot);
        // Loading starts only when the SDK returns a loader.
        if (mAdLoader != null) {
            mAdLoader.loadFullScreenAd(context, fullScreenVideoAdListenerExt);
        }
    }

    // rewardvideo
    private void loadRewardAd(Context context, String slotId, AMRewardAdConfig mRewardAdConfig) {
        // The callbacks use mEventListener, which show sets through setEventListener, so they
        // reach whichever impression listener the showing instance attached.
        rewardAdListener = new AMTRewardVideoListener(mLoadListener) {
            @Override
            public void onAdExposed() {
                LogHelper.i(TAG, "onAdExposure " + mEventListener + ", this " + this);
                if (mEventListener != null)
                    mEventListener.onRewardedVideoAdPlayStart();
            }

            @Override
            public void onAdClosed() {
                LogHelper.i(TAG, "onAdDismissed");
                if (mEventListener != null)
                    mEventListener.onRewardedVideoAdClosed();
            }

            @Override
            public void onAdVideoCached() {
                LogHelper.i(TAG, "onAdVideoCached");
            }

            @Override
            public void onVideoComplete() {
                LogHelper.i(TAG, "onAdVideoCompleted");
                if (mEventListener != null)
                    mEventListener.onRewardedVideoAdPlayEnd();
            }

            @Override
            public void onReward(Map map) {
                LogHelper.i(TAG, "onReward");
                // A null reward map skips the merge into the network info map, but onReward is
                // still signalled.
                if (map != null) {
                    Map<String, Object> networkInfoMap = getNetworkInfoMap();
                    if (networkInfoMap != null) {
                        networkInfoMap.putAll(map);
                    }
                }
                if (mEventListener != null)
                    mEventListener.onReward();
            }

            @Override
            public void onAdClicked() {
                LogHelper.i(TAG, "onAdClicked");
                if (mEventListener != null)
                    mEventListener.onRewardedVideoAdPlayClicked();
            }

            @Override
            public void onAdError(AMError adError) {
            }

            @Override
            public void onAdLoadFail(AMError adError) {
                LogHelper.i(TAG, "onAdError adError = " + adError);
                if (toponAdBiddingForC2S != null) {
                    toponAdBiddingForC2S.noticeBiddingLose(adError);
                } else {
                    if (loadListener != null) {
                        loadListener.onAdLoadError(adError.code + "", adError.msg);
                    }
                }
            }

            @Override
            public void onAdLoaded(List<AMRewardAd> list) {
                LogHelper.i(TAG, "onAdLoaded " + this);
                // Same no-fill handling as the full-screen path.
                if (list == null || list.isEmpty()) {
                    onAdLoadFail(new AMError(AMError.CODE_NO_FILL, "Ad list is empty"));
                    return;
                }
                rewardAd = list.get(0);
                // In bidding, the ad is cached under slotId together with this listener, and its
                // eCPM goes out through noticeBiddingPrice instead of onAdCacheLoaded.
                if (toponAdBiddingForC2S != null) {
                    if (rewardAd != null) {
                        String adEcpm = BiddingHelper.getAdEcpm(rewardAd);
                        String uniqueKey = AMTInitManager.getInstance().putATBiddingInfo(slotId, rewardAd, adEcpm, new AMTATBiddingInfo.BiddingInfoExtra(this, null));
                        toponAdBiddingForC2S.noticeBiddingPrice(adEcpm, slotId, uniqueKey, rewardAd);
                    }
                } else {
                    if (loadListener != null) {
                        loadListener.onAdCacheLoaded();
                    }
                }
            }
        };

        AMAdLoadSlot adLoadSlot = new AMAdLoadSlot.Builder().setSlotId(slotId)
                .setVideoConfig(getVideoOptions())
                .setRewardConfig(mRewardAdConfig)
                .setAdCount(1)
                .setSSBidToken(null)
                .build();
        AMAdLoader mAdLoader = AMSdk.makeAdLoader(adLoadSlot);
        if (mAdLoader != null) {
            mAdLoader.loadRewardAd(context, rewardAdListener);
        }
    }

    // 在主线程中开始加载
    private void preloadAD(final Context context, Map<String, Object> extras, final Map<String, Object> localExtra) {
        // Both load entry points pass through here, so the SDK load always starts on the main
        // thread.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadAd(localExtra);
            }
        });
    }

    private void loadAd(Map<String, Object> localExtra) {
        // Uses the context stored by readExtrasData, so readExtrasData must run before this.
        AMTAdapterGlobal.initSDK(context);
        AMRewardAdConfig mRewardAdConfig = new AMRewardAdConfig();
        mRewardAdConfig.setUserID(getUserId());
        mRewardAdConfig.setCustomData(getUserCustomData());
        // Reward amount and name are optional local extras and are applied only when they are
        // exactly Integer and String. For example, an amount passed as a Long or a String is
        // ignored.
        Object amountObj = localExtra.get("reward_amount");
        Object nameObj = localExtra.get("reward_name");
        if (amountObj instanceof Integer) {
            mRewardAdConfig.setRewardAmount((Integer) amountObj);
        }
        if (nameObj instanceof String) {
            mRewardAdConfig.setRewardName(nameObj.toString());
        }
        LogHelper.e(TAG, "userId = " + getUserId() + ", customData = " + getUserCustomData() + ", amount = " + mRewardAdConfig.getRewardAmount() + ", name = " + mRewardAdConfig.getRewardName());
        // The full-screen listener has no reward callback, so the reward goes through the reward
        // config. It goes to the event listener that show() attached to the full-screen listener,
        // which is also the one an instance showing this ad from the bidding cache attaches to.
        if (isFullScreen) {
            mRewardAdConfig.setRewardAdListener(new AMRewardAdConfig.RewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    LogHelper.e(TAG, "onReward");
                    if (fullScreenVideoAdListenerExt != null && fullScreenVideoAdListenerExt.mRewardEventListener != null) {
                        fullScreenVideoAdListenerExt.mRewardEventListener.onReward();
                    }
                }
            });
            loadFullScreenAd(context, slotId, mRewardAdConfig);
        } else {
            loadRewardAd(context, slotId, mRewardAdConfig);
        }
    }

    private void readExtrasData(Context context, Map<String, Object> extras, Map<String, Object> localExtra) {
        // Keeps the context for loadAd, which runs later on the main thread.
        this.context = context;
        // slot_id, video_muted and is_fullscreen are looked up in both extras and localExtra, but
        // the payload below is read from extras alone.
        slotId = AMTAdapterGlobal.getValueByKey(extras, localExtra, "slot_id");
        videoMuted = AMTAdapterGlobal.getIntByKey(extras, localExtra, "video_muted", videoMuted);
        // Any value other than 1, including a missing key (default 0), selects the reward ad.
        isFullScreen = AMTAdapterGlobal.getIntByKey(extras, localExtra, "is_fullscreen", 0) == 1;

        // c2s 模式下服务端返回的 payload
        server_cacheId = AMTAdapterGlobal.getValueByKey(extras, null, "payload");
        LogHelper.e("BIDDING_TAG", "server_cacheId = " + server_cacheId);
    }

    private boolean verify() {
        //前置判断 非法参数 返回错误
        if (TextUtils.isEmpty(slotId)) {
            LogHelper.i(TAG, "loadCustomNetworkAd #2");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void destory() {
        // destroy is called only on the full-screen ad. The reward ad reference and the context
        // are just dropped.
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
        rewardAd = null;
        context = null;
    }

    @Override
    public boolean isAdReady() {
        LogHelper.i(TAG, "isAdReady");
        // Readiness follows isFullScreen. hasShown makes it false after the first show, even
        // though the ad reference is still held.
        if (isFullScreen) {
            if (fullScreenAd != null && !hasShown) {
                return true;
            }
        } else {
            if (rewardAd != null && !hasShown) {
                return true;
            }
        }
        return false;
    }


    /**
     * 加载激励视频广告，c2s 竞价缓存命中时直接使用缓存的广告。
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> extras, Map<String, Object> localExtra) {
        LogHelper.i(TAG, "loadCustomNetworkAd enter " + this);
        readExtrasData(context, extras, localExtra);
        if (!verify())
            return;
        // A payload with the C2S prefix means an earlier bid won. The ad is taken from the cache
        // filled by the bidding instance's listener instead of being loaded again.
        if (!TextUtils.isEmpty(server_cacheId) && server_cacheId.startsWith("AT_UNION_C2S")) {
            AMTATBiddingInfo amtatBiddingInfo = AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
            if (amtatBiddingInfo != null) {
                LogHelper.i("BIDDING_TAG", "bidding info = " + amtatBiddingInfo);
                AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
                Object adData = amtatBiddingInfo.getAdData();
                AMTATBiddingInfo.BiddingInfoExtra infoExtra = amtatBiddingInfo.getInfoExtra();
                // Either ad type is accepted here, but the cast below follows isFullScreen, so the
                // cached ad type must match this instance's is_fullscreen setting.
                if (adData instanceof AMFullScreenAd || adData instanceof AMRewardAd) {
                    if (isFullScreen) {
                        fullScreenAd = (AMFullScreenAd) adData;
                    } else {
                        rewardAd = (AMRewardAd) adData;
                    }
                    if (mLoadListener != null) {
                        // Adopts the cached listener and points it at this instance's load
                        // listener. show needs a non-null listener of the matching type, and the
                        // callbacks must reach this instance's framework listeners.
                        if (infoExtra != null) {
                            Object listenerObject = infoExtra.getListenerObject();
                            if (listenerObject instanceof AMTRewardVideoListener) {
                                rewardAdListener = (AMTRewardVideoListener) listenerObject;
                                rewardAdListener.setLoadListener(mLoadListener);
                            } else if (listenerObject instanceof AMTFullScreenListener) {
                                fullScreenVideoAdListenerExt = (AMTFullScreenListener) listenerObject;
                                fullScreenVideoAdListenerExt.setLoadListener(mLoadListener);
                            }
                        }
                        // Readiness is reported only when mLoadListener is set, but the adopted ad
                        // stays stored either way.
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    // A cache entry exists but holds neither ad type.
                    LogHelper.i("BIDDING_TAG", "bidding info adData empty");
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "bidding cache is empty!");
                    }
                }
            } else {
                // There is no cache entry for this slot and payload key.
                LogHelper.i("BIDDING_TAG", "bidding info empty");
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding cache is empty!");
                }
            }
        } else {
            // Without a C2S payload, this is an ordinary load.
            preloadAD(context, extras, localExtra);
        }

    }

    @Override
    public void clearImpressionListener() {
        super.clearImpressionListener();
        LogHelper.i(TAG, "clearImpressionListener " + Thread.currentThread().getName() + ", listener " + mImpressionListener);
    }

    @Override
    public void show(Activity activity) {
        LogHelper.i(TAG, "show activity = " + activity + ", listener = " + mImpressionListener + ", thread " + Thread.currentThread().getName() + ", this " + this);
        // Showing needs both the ad and its listener. If either is null, the call does nothing and
        // hasShown stays false.
        if (isFullScreen) {
            if (fullScreenAd != null && fullScreenVideoAdListenerExt != null) {
                mLastShowAdDspInfo = AMTAdapterGlobal.getAdDspInfo(fullScreenAd);
                // The impression listener is attached at show time, not at load time. Callbacks
                // therefore reach the listener current at show, even when this listener came from
                // the bidding cache.
                fullScreenVideoAdListenerExt.setRewardEventListener(mImpressionListener);
                fullScreenAd.show(activity, fullScreenVideoAdListenerExt);
                hasShown = true;
                LogHelper.i(TAG, "full show true");
            }
        } else {
            if (rewardAd != null && rewardAdListener != null) {
                mLastShowAdDspInfo = AMTAdapterGlobal.getAdDspInfo(rewardAd);
                rewardAdListener.setEventListener(mImpressionListener);
                rewardAd.show(activity, rewardAdListener);
                hasShown = true;
                LogHelper.i(TAG, "show true");
            }
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        Map<String, Object> infoMap = null;
        // When isFullScreen is set and a full-screen ad is held, its extras replace the reward
        // ad's. The base map is used when no ad is held or the extras map is null.
        if (rewardAd != null) {
            infoMap = AMTAdapterGlobal.getExtrasMap(rewardAd);
        }
        if (isFullScreen && fullScreenAd != null) {
            infoMap = AMTAdapterGlobal.getExtrasMap(fullScreenAd);
        }
        if (infoMap != null) {
            return infoMap;
        } else {
            return super.getNetworkInfoMap();
        }
    }

    @Override
    public String getNetworkPlacementId() {
        // Null until readExtrasData has run.
        return slotId;
    }

    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }

    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getNetworkSDKVersion();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> extras, Map<String, Object> localExtra, ATBiddingListener mBiddingListener) {
        LogHelper.e(TAG, "start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
        // Kept on the instance because the wrapper listener below forwards both bid results to it.
        this.mBiddingListener = mBiddingListener;
        readExtrasData(context, extras, localExtra);
        // Returns true even when verify fails; the failure is reported to the bidding listener as
        // a failed bid.
        if (!verify()) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBidResult(ATBiddingResult.fail("app_id or slot_id is empty!"));
            }
            return true;
        }
        // Setting this field before preloadAD is what makes the load callbacks report a bid
        // instead of a load result.
        toponAdBiddingForC2S = ToponAdBiddingForC2S.obtain(new ATBiddingListener() {
            @Override
            public void onC2SBidResult(ATBiddingResult atBiddingResult) {
                LogHelper.i(TAG, "onC2SBidResult info = " + atBiddingResult);
                //竞价完成
                AMTRewardVideoAdapter.this.mBiddingListener.onC2SBidResult(atBiddingResult);
            }

            @Override
            public void onC2SBiddingResultWithCache(ATBiddingResult atBiddingResult, BaseAd baseAd) {
                //加载完成
                LogHelper.e(TAG, "onC2SBiddingResultWithCache");
                AMTRewardVideoAdapter.this.mBiddingListener.onC2SBiddingResultWithCache(atBiddingResult, baseAd);
            }
        });
        // Runs an ordinary load: a success becomes a price notice and a failure becomes a lost
        // bid.
        preloadAD(context, extras, localExtra);
        // Always true, including after a failed verify. The outcome arrives through the bidding
        // listener.
        return true;
    }
}
