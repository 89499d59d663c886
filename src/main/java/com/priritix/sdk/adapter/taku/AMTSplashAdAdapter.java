/*
 * Adapts the AM SDK's splash ads to the mediation framework's custom splash adapter, with both a
 * normal load and a client-side bidding path. Both paths read slot_id through readExtrasData,
 * check it with verify, then call loadAd on the main thread through preLoadAD. The listener built
 * in loadAd sends load results to the bidding helper when toponAdBiddingForC2S is set, or to the
 * load listener otherwise, and later sends exposure, click and close events to the event listener.
 * A won bid stores the ad and listener in AMTInitManager, and a later loadCustomNetworkAd with an
 * AT_UNION_C2S payload takes them back. show works only after one of these paths has set mSplashAd
 * and mSplashAdListener.
 */
package com.priritix.sdk.adapter.taku;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.priritix.sdk.adapter.taku.bidding.AMTATBiddingInfo;
import com.priritix.sdk.adapter.taku.bidding.BiddingHelper;
import com.priritix.sdk.adapter.taku.bidding.ToponAdBiddingForC2S;
import com.priritix.sdk.adapter.taku.listener.AMTSplashListener;
import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMAdLoader;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.splash.AMSplashAd;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class AMTSplashAdAdapter extends CustomSplashAdapter {
    /**
     * Empty until readExtrasData runs; verify rejects an empty value, so no load starts without
     * it.
     */
    public String slotId = "";
    /**
     * A payload starting with AT_UNION_C2S makes loadCustomNetworkAd consume a stored bidding
     * result instead of loading a new ad.
     */
    private String server_cacheId;

    public final static String TAG = "JHADAPTER";
    private AMSplashAd mSplashAd;
    private AMTSplashListener mSplashAdListener;
    /**
     * Set only by startBiddingRequest; while it is non-null, the listener reports a price or a
     * lost bid instead of calling the load listener.
     */
    private ToponAdBiddingForC2S toponAdBiddingForC2S;
    private ATBiddingListener mBiddingListener;

    private void loadAd(final Activity activity) {

        AMTAdapterGlobal.initSDK(activity);

        // mLoadListener is handed over when the listener is created, so a load listener assigned
        // later is not seen unless setLoadListener is called.
        mSplashAdListener = new AMTSplashListener(mLoadListener) {
            @Override
            public void onAdLoaded(List<AMSplashAd> ads) {
                LogHelper.i(TAG, "onAdLoaded()");
                if (ads == null || ads.isEmpty()) {
                    onAdLoadFail(new AMError(AMError.CODE_NO_FILL, "Ad list is empty"));
                    return;
                }
                // Only the first ad is kept.
                mSplashAd = ads.get(0);

                if (toponAdBiddingForC2S != null) {
                    if (mSplashAd != null) {
                        String ecpm = BiddingHelper.getAdEcpm(mSplashAd);
                        AMTInitManager csjInitManager = AMTInitManager.getInstance();
                        // Here "this" is the anonymous listener, stored with the ad so the
                        // instance that later consumes the bid can reuse it for show events.
                        final String biddingInfoKey = csjInitManager.putATBiddingInfo(slotId , mSplashAd, ecpm, new AMTATBiddingInfo.BiddingInfoExtra(this, null));
                        // The key returned by putATBiddingInfo is sent with the price; it comes
                        // back later as the payload that loadCustomNetworkAd looks up.
                        toponAdBiddingForC2S.noticeBiddingPrice(ecpm, slotId, biddingInfoKey, mSplashAd);
                    }
                    return;
                }
                if (loadListener != null) {
                    loadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdLoadFail(AMError error) {
                LogHelper.i(TAG, "aderror = " + error);
                // In bidding mode a failed load, including an empty ad list from onAdLoaded, is
                // reported as a lost bid and the load listener is not called.
                if (toponAdBiddingForC2S != null) {
                    toponAdBiddingForC2S.noticeBiddingLose(error);
                    return;
                }
                if (loadListener != null) {
                    loadListener.onAdLoadError( "" + error.code, error.msg);
                }
            }

            @Override
            public void onAdError(AMError error) {
                LogHelper.i(TAG, "aderror = " + error);
                if (toponAdBiddingForC2S != null) {
                    toponAdBiddingForC2S.noticeBiddingLose(error);
                    return;
                }
                if (loadListener != null) {
                    loadListener.onAdLoadError( "" + error.code, error.msg);
                }

            }

            @Override
            public void onAdExposed() {
                LogHelper.i(TAG, "onAdExposure()");
                if (mEventListener != null) {
                    mEventListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                LogHelper.i(TAG, "onAdClicked()");
                if (mEventListener != null) {
                    mEventListener.onSplashAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                LogHelper.i(TAG, "onAdDismissed()");
                if (mEventListener != null) {
                    // 优先调用带参数的 onSplashAdDismiss(int)，不存在时回退到无参版本
                    try {
                        // getMethod finds only public methods; if neither signature resolves, the
                        // exception is swallowed and no dismiss event is sent.
                        Method method = mEventListener.getClass().getMethod("onSplashAdDismiss", int.class);
                        method.invoke(mEventListener, 0);
                    } catch (Exception e) {
                        try {
                            Method method = mEventListener.getClass().getMethod("onSplashAdDismiss");
                            method.invoke(mEventListener);
                        } catch (Exception ie) {

                        }
                    }
                }
            }

            @Override
            public void onAdTick(long millisUntilFinished) {
                LogHelper.i(TAG, "onAdTick()");
            }
        };

        // No container is given at load time; the ViewGroup is passed at show time. If
        // makeAdLoader returns null, nothing loads and no listener is called.
        AMAdLoader adLoader = AMSdk.makeAdLoader(new AMAdLoadSlot.Builder().setSlotId(slotId).setAdContainer(null).setFetchTimeOut(3000).build());
        if (adLoader != null) {
            adLoader.loadSplashAd(activity, mSplashAdListener);
        }
    }

    /**
     * 在主线程加载广告
     */
    private void preLoadAD(final Activity context) {
        // Running loadAd on the main thread means SDK initialisation, listener creation and the
        // load request all happen there.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                AMTSplashAdAdapter.this.loadAd(context);
            }
        });
    }

    private void readExtrasData(Map<String, Object> adapterMap, Map<String, Object> serviceExtras) {
        // Both callers pass serviceExtras as adapterMap, so payload is looked up only in
        // serviceExtras, while slot_id can also come from localExtras.
        slotId  = AMTAdapterGlobal.getValueByKey(adapterMap, serviceExtras,"slot_id");
        server_cacheId = AMTAdapterGlobal.getValueByKey(adapterMap, null,"payload");
    }

    private boolean verify() {
        if (TextUtils.isEmpty(slotId)) {
            LogHelper.i(TAG, "loadCustomNetworkAd #2");
            if (mLoadListener != null) {
                // The error code is an empty string because this check has no SDK error code.
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }
        return true;
    }

    @Override
    public void destory() {
        LogHelper.i(TAG, "destory()");
        mSplashAd = null;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Extras from the loaded ad come first; the base map is used when getExtrasMap returns
        // null.
        Map<String, Object> extraMap = AMTAdapterGlobal.getExtrasMap(mSplashAd);
        if (extraMap != null) {
            return extraMap;
        }
        return super.getNetworkInfoMap();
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
    public String getNetworkSDKVersion()
    {
        return AMTAdapterGlobal.getNetworkSDKVersion();
    }

    @Override
    public boolean isAdReady() {
        LogHelper.i(TAG, "isAdReady() mSplashAd = " + mSplashAd);
        // True after a fresh load or a consumed bidding result sets the ad; destory clears it back
        // to false.
        return mSplashAd != null ;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        LogHelper.i(TAG, "loadCustomNetworkAd enter, Thread = " + Thread.currentThread().getName());
        readExtrasData(serviceExtras, localExtras);

        if (!verify()) return;
        LogHelper.e("BIDDING_TAG", "server_cacheId = " + server_cacheId);
        //bidding 加载广告
        if(!TextUtils.isEmpty(server_cacheId) && server_cacheId.startsWith("AT_UNION_C2S"))
        {
            // The key is the payload, matching the key putATBiddingInfo returned when the bid's ad
            // loaded.
            AMTATBiddingInfo biddingInfo =  AMTInitManager.getInstance().getATBiddingInfo(slotId , server_cacheId);
            if(biddingInfo != null){
                LogHelper.i("BIDDING_TAG","bidding info = " + biddingInfo);
                AMTInitManager.getInstance().getATBiddingInfo(slotId, server_cacheId);
                Object object = biddingInfo.getAdData();
                if (object instanceof AMSplashAd) {
                    mSplashAd = (AMSplashAd) object;
                    if (mLoadListener != null) {
                        AMTATBiddingInfo.BiddingInfoExtra extra = biddingInfo.getInfoExtra();
                        if (extra != null) {
                            Object eventObject = extra.getListenerObject();
                            // The stored listener was created by the adapter instance that ran the
                            // bid; pointing its load listener at this instance's mLoadListener
                            // sends later load callbacks here.
                            if (eventObject instanceof AMTSplashListener){
                                mSplashAdListener = (AMTSplashListener) eventObject;
                                mSplashAdListener.setLoadListener(mLoadListener);
                            }
                        }
                        // Cache-loaded is reported even when no stored listener was found; show
                        // then does nothing, because it needs mSplashAdListener.
                        mLoadListener.onAdCacheLoaded();
                    }
                    return;
                }

                LogHelper.i("BIDDING_TAG","bidding info adData empty");
                //callback
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("","bidding cache is empty!");
                }
            }else{
                LogHelper.i("BIDDING_TAG","bidding info empty");
                //callback
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("","bidding cache is empty!");
                }
            }
            // A bidding payload never falls back to a fresh load; a missing or non-splash cache
            // entry ends as a load error.
            return;
        }

        preLoadAD((Activity) context);
    }

    @Override
    public void show(Activity activity, final ViewGroup viewGroup) {
        LogHelper.i(TAG, "show activity = " + activity + ", viewGroup = " + viewGroup);
        // Both fields are set only by a completed load or a consumed bidding result, so calling
        // show before either has no effect.
        if (mSplashAd != null && mSplashAdListener != null) {
            // 设置监听
            mSplashAdListener.setEventListener(mImpressionListener);
            // 展示广告
            if (viewGroup != null) {
                // Posting delays the show until the view's message queue runs it; a null viewGroup
                // means nothing is shown and no event fires.
                viewGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passing the listener, whose event listener was just set to
                        // mImpressionListener, routes exposure, click and close to this adapter's
                        // caller.
                        mSplashAd.showViewGroup(viewGroup, mSplashAdListener);
                    }
                });
            }
        }
    }

    //bidding
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener mBiddingListener)
    {
        LogHelper.e(TAG,"start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
        // The wrapper below forwards through this field, not through the parameter.
        this.mBiddingListener = mBiddingListener;
        readExtrasData(serviceExtras, localExtras);
        // Returns true even when slot_id is empty; that failure is reported to the bidding
        // listener as a failed bid.
        if (!verify()) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBidResult(ATBiddingResult.fail("app_id or slot_id is empty!"));
            }
            return true;
        }

        // The wrapper forwards both bid results unchanged to the caller's bidding listener,
        // logging them first.
        toponAdBiddingForC2S = ToponAdBiddingForC2S.obtain(new ATBiddingListener() {
            @Override
            public void onC2SBidResult(ATBiddingResult result) {
                LogHelper.i(TAG, "onC2SBidResult  info = " + result);
                AMTSplashAdAdapter.this.mBiddingListener.onC2SBidResult(result);
            }

            @Override
            public void onC2SBiddingResultWithCache(ATBiddingResult sBiddingResult, BaseAd baseAdObject) {
                LogHelper.e(TAG, "onC2SBiddingResultWithCache");
                AMTSplashAdAdapter.this.mBiddingListener.onC2SBiddingResultWithCache(sBiddingResult, baseAdObject);

            }
        });

        // Uses the same load path as a normal load; because toponAdBiddingForC2S is now set, the
        // outcome arrives as a price or a lost bid, and true is returned once the load is queued.
        preLoadAD((Activity) context);
        return true;
    }
}
