/*
 * Adapts the AM SDK's feed ads to the AnyThink native-ad mediation, as either self-rendered native
 * ads or template (express) ads. There are two entry points. startBiddingRequest runs client-side
 * bidding, and loadCustomNetworkAd runs a normal load. Both first call readExtrasData and verify,
 * then preLoadAD picks the native or template loader. Whether toponAdBiddingForC2S is set decides
 * where load results go. When set, the first ad is wrapped, stored in AMTInitManager under a
 * generated key, and its price is reported. A later loadCustomNetworkAd whose payload holds that
 * key hands back the stored ad instead of loading again.
 */
package com.priritix.sdk.adapter.taku;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.priritix.sdk.adapter.taku.bidding.AMTATBiddingInfo;
import com.priritix.sdk.adapter.taku.bidding.BiddingHelper;
import com.priritix.sdk.adapter.taku.bidding.ToponAdBiddingForC2S;
import com.priritix.sdk.client.AMAdInterface;
import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMAdLoader;
import com.priritix.sdk.client.AMAdSize;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.AMVideoConfigs;
import com.priritix.sdk.client.feedlist.AMExpressAd;
import com.priritix.sdk.client.feedlist.AMExpressAdListener;
import com.priritix.sdk.client.feedlist.AMNativeAd;
import com.priritix.sdk.client.feedlist.AMNativeAdListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AMTFeedListAdAdapter extends CustomNativeAdapter {
    private final String TAG = "FNADAPTER";
    /**
     * Used only in log lines; readExtrasData gives it a new random value on each call.
     */
    private String request_id;
    private String slotId;
    /**
     * The "payload" server extra. When it starts with "AT_UNION_C2S", it is a key made by
     * AMTInitManager.putATBiddingInfo for an ad already loaded during bidding.
     */
    private String server_cacheId;
    /**
     * First ad of the latest successful load, or null before one. getNetworkInfoMap builds its
     * extras from it.
     */
    private AMAdInterface amAdInterface;
    /**
     * Number of ads asked for per load. In bidding mode only the first returned ad is used.
     */
    private int requestNum = 1;
    private boolean isSupportVideo = false;

    /**
     * Set only by startBiddingRequest after verify passes. While non-null, every load outcome goes
     * to it as a bidding price or loss instead of to mLoadListener.
     */
    private ToponAdBiddingForC2S toponAdBiddingForC2S;
    private ATBiddingListener mBiddingListener;

    /**
     * preLoadAD only checks for 2, so any value other than 2 takes the self-rendered path.
     */
    private int unitType = 1;//1 自渲染 ， 2 模版
    // vconfig
    private int videoMuted = 1;//默认静音1，取消静音：0
    /**
     * Passed unchanged to setAutoPlayPolicy, unlike the other video options, which become
     * booleans.
     */
    private int videoAutoPlay = 1;
    private int needProgressBar = 0;// 是否显示视频播放进度 0 不显示 1 显示
    /**
     * This and the options below count as enabled only when exactly 1 (see getVideoOptions).
     */
    private int enableUserControl = 0;
    private int enableDetailPage = 1;
    private int needCoverImage = 0;//是否返回视频第一帧

    /**
     * Requests requestNum self-rendered ads for slotId with the current video options. It answers
     * through the bidding object or mLoadListener, depending on the mode.
     */
    private void loadFeedNativeAds(Context context) {
        LogHelper.i(TAG, "load ads " + slotId);
        AMAdLoadSlot aMAdLoadSlot = new AMAdLoadSlot.Builder()
                .setSlotId(slotId)
                .setAdCount(requestNum)
                .setVideoConfig(getVideoOptions())
                .build();
        AMAdLoader amAdLoader = AMSdk.makeAdLoader(aMAdLoadSlot);
        if (amAdLoader != null) {
            amAdLoader.loadNativeAd(context, new AMNativeAdListener() {
                @Override
                public void onAdLoadFail(AMError adError) {
                    LogHelper.i(TAG, "rid " + request_id + ",onAdError adError = " + adError);
                    // In bidding mode a load failure is reported as a lost bid carrying the SDK
                    // error. Otherwise the numeric code is turned into a string for mLoadListener.
                    if (toponAdBiddingForC2S != null) {
                        toponAdBiddingForC2S.noticeBiddingLose(adError);
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError(String.valueOf(adError.code), adError.msg);
                        }
                    }
                }

                @Override
                public void onAdLoaded(List<AMNativeAd> list) {
                    LogHelper.i(TAG, "slot_id" + slotId + "rid " + request_id + ",onAdLoaded list = " + list);
                    // A null or empty list counts as a failure. In bidding mode it is a loss with
                    // no error object.
                    if (list == null || list.isEmpty()) {
                        if (toponAdBiddingForC2S != null) {
                            toponAdBiddingForC2S.noticeBiddingLose(null);
                        } else if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", "Ad list is empty");
                        }
                        return;
                    }
                    // Only the first ad is kept for network info and for bidding; any extra ads
                    // are dropped in bidding mode.
                    AMNativeAd amNativeAd = list.get(0);
                    amAdInterface = amNativeAd;
                    if (toponAdBiddingForC2S != null) {
                        String ecpm = BiddingHelper.getAdEcpm(amNativeAd);
                        // The ad is wrapped and cached now, so the mediation can later get it back
                        // without a new request. The returned key ("AT_UNION_C2S" plus a random
                        // UUID) is what loadCustomNetworkAd expects to find in the payload extra.
                        String c2_key = AMTInitManager
                                .getInstance()
                                .putATBiddingInfo(
                                        slotId,
                                        new AMTNativeAd(context, amNativeAd),
                                        ecpm, null);
                        toponAdBiddingForC2S.noticeBiddingPrice(ecpm, slotId, c2_key, amNativeAd);
                    } else {
                        // Normal load: every returned ad is wrapped and all of them go to
                        // mLoadListener in one array.
                        List<AMTNativeAd> aMTNativeAdList = new ArrayList<>();
                        for (AMNativeAd aMNativeAd : list) {
                            AMTNativeAd aMTNativeAd = new AMTNativeAd(context, aMNativeAd);
                            aMTNativeAdList.add(aMTNativeAd);
                        }
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded(aMTNativeAdList.toArray(new CustomNativeAd[aMTNativeAdList.size()]));
                        }

                    }
                }
            });
        }
    }

    /**
     * Same flow as loadFeedNativeAds, but for template ads. It needs an Activity, and ads are
     * wrapped as AMTExpressAd.
     */
    private void loadFeedTempleteAds(Activity activity) {
        AMAdSize aMAdSize = new AMAdSize(-1, -2);
        LogHelper.i(TAG, "rid " + request_id + ",loadFeedTempleteAds");
        AMAdLoadSlot aMAdLoadSlot = new AMAdLoadSlot.Builder()
                .setSlotId(slotId)
                .setAMAdSize(aMAdSize)
                .setAdCount(requestNum)
                .setVideoConfig(getVideoOptions())
                .build();

        AMAdLoader amAdLoader = AMSdk.makeAdLoader(aMAdLoadSlot);
        if (amAdLoader != null) {
            amAdLoader.loadExpressAd(activity, new AMExpressAdListener() {
                @Override
                public void onAdLoadFail(AMError adError) {
                    LogHelper.i(TAG, "rid " + request_id + ",onAdError " + adError);
                    if (toponAdBiddingForC2S != null) {
                        toponAdBiddingForC2S.noticeBiddingLose(adError);
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError(String.valueOf(adError.code), adError.msg);
                        }
                    }
                }

                @Override
                public void onAdLoaded(List<AMExpressAd> list) {
                    LogHelper.i(TAG, "rid " + request_id + ",onAdLoaded list = " + list);
                    // Same empty-list rule as the native path: null or size 0 is reported as a
                    // failure.
                    if (list != null && list.size() > 0) {
                        AMExpressAd aMExpressAd = list.get(0);
                        amAdInterface = aMExpressAd;
                        // Bidding mode caches the first template ad and reports its price along
                        // with the cache key.
                        if (toponAdBiddingForC2S != null) {
                            String ecpm = BiddingHelper.getAdEcpm(aMExpressAd);
                            String c2_key = AMTInitManager
                                    .getInstance()
                                    .putATBiddingInfo(
                                            slotId,
                                            new AMTExpressAd(activity, aMExpressAd),
                                            ecpm, null);
                            toponAdBiddingForC2S.noticeBiddingPrice(ecpm, slotId, c2_key, aMExpressAd);
                        } else {
                            // Normal load: all template ads are wrapped and delivered together.
                            List<AMTExpressAd> aMTExpressAdList = new ArrayList<>();
                            for (AMExpressAd aMAd : list) {
                                AMTExpressAd aMTExpressAd = new AMTExpressAd(activity, aMAd);
                                aMTExpressAdList.add(aMTExpressAd);
                            }
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded(aMTExpressAdList.toArray(new CustomNativeAd[aMTExpressAdList.size()]));
                            }
                        }
                    } else {
                        if (toponAdBiddingForC2S != null) {
                            toponAdBiddingForC2S.noticeBiddingLose(null);
                        } else {
                            if (mLoadListener != null) {
                                mLoadListener.onAdLoadError("", "Ad list is empty");
                            }
                        }

                    }
                }
            });
        }
    }

    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        LogHelper.i(TAG, "loadCustomNetworkAd new enter");
        readExtrasData(serverExtras, localExtras, true);
        if (verify()) {
            // TextUtils.isEmpty also covers a null payload.
            if (!TextUtils.isEmpty(server_cacheId) && server_cacheId.startsWith("AT_UNION_C2S")) {
                // The lookup removes the entry, so a cached bid ad can be delivered only once. A
                // repeat with the same key ends in "bidding cache is empty!".
                AMTATBiddingInfo aMTATBiddingInfo = AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
                if (aMTATBiddingInfo != null) {
                    LogHelper.i("BIDDING_TAG", "bidding info = " + aMTATBiddingInfo);
                    AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
                    Object adData = aMTATBiddingInfo.getAdData();
                    // instanceof is false for a null adData as well, so a stored entry without an
                    // ad takes the error branch.
                    if (adData instanceof CustomNativeAd) {

                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded((CustomNativeAd) adData);
                        }
                    } else {
                        LogHelper.i("BIDDING_TAG", "bidding info adData empty");
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", "bidding cache is empty!");
                        }
                    }

                } else {
                    LogHelper.i("BIDDING_TAG", "bidding info empty");
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "bidding cache is empty!");
                    }
                }
            } else {//普通缓存流程
                // No cache key, so load from the network; results reach mLoadListener unless
                // bidding was started earlier on this adapter.
                preLoadAD(context, serverExtras, localExtras, true);
            }

        }
    }

    /**
     * Starts the SDK, then dispatches on unitType. Self-rendered ads accept any Context; template
     * ads need an Activity.
     */
    private void preLoadAD(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, boolean isCache) {
        AMTAdapterGlobal.initSDK(context);
        if (unitType != 2) {    //自渲染
            loadFeedNativeAds(context);
        } else {    //模版
            // A non-Activity Context can't load template ads, so the request fails at once, as a
            // lost bid or as a load error.
            if (context instanceof Activity) {
                loadFeedTempleteAds((Activity) context);
            } else {
                if (toponAdBiddingForC2S != null) {
                    toponAdBiddingForC2S.noticeBiddingLose(null);
                } else if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "tempelte need Activity !");
                }
            }
        }
    }


    @Override
    public void destory() {

    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener atBiddingListener) {
        LogHelper.e(TAG, "rid " + request_id + ",start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
        mBiddingListener = atBiddingListener;
        readExtrasData(serverExtras, localExtras, false);
        // On an empty slot id, verify has already notified mLoadListener if one is set; the
        // bidding listener then gets a failed result here.
        if (verify()) { // 竞价流程
            toponAdBiddingForC2S = ToponAdBiddingForC2S.obtain(new ATBiddingListener() {
                @Override
                public void onC2SBidResult(ATBiddingResult atBiddingResult) {
                    LogHelper.e(TAG, "rid " + request_id + ",onC2SBidResult info = " + atBiddingResult);
                    mBiddingListener.onC2SBidResult(atBiddingResult);
                }

                @Override
                public void onC2SBiddingResultWithCache(ATBiddingResult atBiddingResult, BaseAd baseAd) {
                    LogHelper.e(TAG, "onC2SBiddingResultWithCache");
                    mBiddingListener.onC2SBiddingResultWithCache(atBiddingResult, baseAd);
                }
            });
            // Loads with toponAdBiddingForC2S now set, so the callbacks report a price or a loss
            // instead of delivering ads.
            preLoadAD(context, serverExtras, localExtras, false);
        } else if (mBiddingListener != null) {
            mBiddingListener.onC2SBidResult(ATBiddingResult.fail("slot_id is empty!"));
        }
        return true;
    }

    /**
     * Copies the request's settings into fields from the server and local extras; later steps read
     * them from those fields. Each video option passes its current field value as the last
     * argument.
     */
    private void readExtrasData(Map<String, Object> serverExtras, Map<String, Object> localExtras, boolean isCache) {
        request_id = slotId + "_" + UUID.randomUUID().toString();
        slotId = AMTAdapterGlobal.getValueByKey(serverExtras, localExtras, "slot_id");
        LogHelper.i(TAG, "preloadAd rid = " + request_id + ", isCustomLoad " + isCache + "，serverExtras " + serverExtras);
        unitType = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, "unit_type", unitType);
        // The payload is read from the server extras only; no local extras map is passed.
        server_cacheId = AMTAdapterGlobal.getValueByKey(serverExtras, null, "payload");
        videoMuted = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, "video_muted", videoMuted);
        videoAutoPlay = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, "video_autoplay", videoAutoPlay);
        needProgressBar = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, "video_needProgressBar", needProgressBar);
        enableUserControl = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, "video_enableUserControl", enableUserControl);
        enableDetailPage = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, "video_enableDetailPage", enableDetailPage);
        needCoverImage = AMTAdapterGlobal.getIntByKey(serverExtras, localExtras, "video_needCoverImage", needCoverImage);
        LogHelper.i(TAG, "loadCustomNetworkAd unitType = " + unitType + ", loadCustomNetworkAd " + isCache + "，biddingConfig = " + server_cacheId);
    }

    /**
     * Returns false for a null or empty slot id, and in that case reports the error to
     * mLoadListener if one is set.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(slotId)) {
            LogHelper.i(TAG, "rid " + request_id + ", loadCustomNetworkAd #2");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }
        return true;
    }


    @Override
    public Map<String, Object> getNetworkInfoMap() {
        LogHelper.i(TAG, "getNetworkInfoMap " + request_id);
        Map<String, Object> objectMap = AMTAdapterGlobal.getExtrasMap(amAdInterface);
        return objectMap != null ? objectMap : super.getNetworkInfoMap();
    }

    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getNetworkSDKVersion();
    }

    @Override
    public String getNetworkPlacementId() {
        // The slot id from the latest readExtrasData call, or null before the first.
        return slotId;
    }

    /**
     * Turns the 0/1 integer options into SDK booleans, where only 1 means true. For example,
     * videoMuted 0 gives setAutoPlayMuted(false). The detail page is always muted, whatever the
     * extras say.
     */
    private AMVideoConfigs getVideoOptions() {
        AMVideoConfigs.Builder builder = new AMVideoConfigs.Builder();
        builder.setAutoPlayMuted(videoMuted == 1);//自动播放时是否静音
        builder.setAutoPlayPolicy(videoAutoPlay);//决定什么情况下视频自动播放
        builder.setEnableDetailPage(enableDetailPage == 1);//是否展示视频详情页
        builder.setDetailPageMuted(true);//详情页是否静音
        builder.setEnableUserControl(enableUserControl == 1);//是否展示视频控制面板
        builder.setNeedCoverImage(needCoverImage == 1);//是否返回视频第一帧
        builder.setNeedProgressBar(needProgressBar == 1);//是否显示视频播放进度
        return builder.build();
    }


}
