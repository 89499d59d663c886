/*
 * Loads one template (express) ad from the ad SDK for the mediation layer and turns its render
 * result into a NativeExpressAdData item. load resets state, checks the adapter and the callback,
 * and reads optional size extras. initAndLoad then either requests at once or starts SDK
 * initialization and requests from InitCallback2 on success. After that, the WMAdNativeExpress
 * listener drives the flow: a render success adds the item to adDataList and reports it with the
 * eCPM, while no-fill, render failure and init failure report errors. expressAd, expressAdData and
 * initCallback are shared by these callbacks and by destroy, which clears them.
 */
package cj.mobile.web8.tobid.ads;

import android.content.Context;
import android.view.View;

import cj.mobile.web8.appsdkdex.WMAdSdk;
import cj.mobile.web8.appsdkdex.ads.WMAdNativeExpress;
import cj.mobile.web8.common.Ilistener.XAdNativeExpressListener;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.ThreadUtils;
import cj.mobile.web8.tobid.SdkManager;
import cj.mobile.web8.tobid.StringDecryptor;
import cj.mobile.web8.tobid.constant.WMTBAdapterConstant;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeExpressAdapter extends BaseNativeAdapter {
    public final String TAG = NativeExpressAdapter.class.getSimpleName();
    public Context context;
    public WMCustomNativeAdapter nativeAdapter;
    public LoadCallback loadCallback;
    public WMAdNativeExpress expressAd;
    /**
     * Holds the items handed to onNativeAdLoadSuccess. It is cleared on every load, and being
     * non-empty is one of the two conditions isReady checks.
     */
    public List<WMCustomNativeAdData> adDataList = new ArrayList<WMCustomNativeAdData>();
    public String slotId;
    public NativeExpressAdData expressAdData;
    /**
     * Set only when both size extras are present; otherwise they keep their earlier values, which
     * start at 0.
     */
    public int adWidth;
    public int adHeight;
    /**
     * Marks the pending initialization request. destroy clears it so that a later init success no
     * longer starts a request.
     */
    public InitCallback2 initCallback;


    public NativeExpressAdapter(Context context, WMCustomNativeAdapter nativeAdapter, LoadCallback loadCallback) {
        this.context = context;
        this.nativeAdapter = nativeAdapter;
        this.loadCallback = loadCallback;
    }


    /**
     * Copies the ad into a local and nulls the field first, so listener callbacks and isReady see
     * it as gone. The SDK destroy then runs directly on the UI thread, or on the thread pool from
     * any other thread.
     */
    @Override
    public void destroy() {
        initCallback = null;
        WMAdNativeExpress expressAd = this.expressAd;
        if (expressAd != null) {
            this.expressAd = null;
            if (ThreadUtils.isUIThread(StringDecryptor.decrypt("fyqsftt!eftuspz"))) {
                expressAd.destroy();
            } else {
                ThreadUtils.runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        if (expressAd != null) {
                            expressAd.destroy();
                        }
                    }
                });
            }
        }


    }

    /**
     * Forwards a win notice with null info only when an ad object exists; before a load has
     * created one, nothing happens.
     */
    @Override
    public void sendWinNotification(double winPrice) {
        if (expressAd != null) {
            expressAd.sendWinNotificationWithInfo(null);
        }
    }

    @Override
    public void load(String csjPlatId, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("fyqsftt!mpbeBe///"));

            adDataList.clear();
            this.slotId = csjPlatId;
            // A missing mediation adapter is reported as a no-fill error when a callback exists,
            // and loading stops.
            if (nativeAdapter == null) {
                String errMsg = StringDecryptor.decrypt("XNDvtupnObujwfBebqufs\u5e7b\u8abb\ufffd");
                AdapterLogUtils.e(TAG, errMsg);
                if (loadCallback != null) {
                    loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_NO_FILL.getErrorCode(), errMsg));
                }
                return;
            }
            // Without a callback no result can be delivered, so loading stops after logging.
            if (loadCallback == null) {
                AdapterLogUtils.e(TAG, StringDecryptor.decrypt("fyqsftt!BeMjtufofs\u5e7b\u8abb\""));
                return;
            }


            // Size extras are read in their own try, so a bad value (for example a non-Integer
            // that fails the cast) is only logged and loading goes on with the previous size.
            try {
                if (localExtra != null) {
                    if (localExtra.containsKey(StringDecryptor.decrypt("be`lfz`xjeui")) && localExtra.containsKey(StringDecryptor.decrypt("be`lfz`ifjhiu"))) {
                        adWidth = (Integer) localExtra.get(StringDecryptor.decrypt("be`lfz`xjeui"));
                        adHeight = (Integer) localExtra.get(StringDecryptor.decrypt("be`lfz`ifjhiu"));
                        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("beXjeui>") + adWidth + StringDecryptor.decrypt("-beIfjhiu>") + adHeight);
                    }
                }
            } catch (Throwable e) {
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6c7b\u6c39\u7621\u7589-") + e);
            }

            initAndLoad();

        } catch (Throwable e) {
            // Any other exception during load is reported as an ad-network load error carrying the
            // exception message.
            AdapterLogUtils.e(TAG, StringDecryptor.decrypt("fyqsftt!mpbeBe!gbjm-") + e);
            if (loadCallback != null) {
                loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), e.getMessage()));
            }
        }

    }

    /**
     * True only after at least one render success and while the ad object is not destroyed; even
     * then the SDK object makes the final call.
     */
    @Override
    public boolean isReady() {
        if (!adDataList.isEmpty() && expressAd != null) {
            return expressAd.isReady();
        } else {
            return false;
        }
    }

    /**
     * Builds a slot from slotId and the stored size and creates a WMAdNativeExpress with the
     * listener below, storing it in expressAd for the listener and destroy to use.
     */
    public void loadExpressAd() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("fyqsftt!epGfudiBe-") + Thread.currentThread().getName());
        WMAdSlot.Builder adSlot = new WMAdSlot.Builder()
                .setSlotId(slotId);
        // With the default 0 by 0 the check passes and the slot gets a size of 0 by 0; only
        // negative extras skip setAdSize.
        if (adWidth >= 0 && adHeight >= 0) {
            adSlot.setAdSize(adWidth, adHeight);
        }
        expressAd = new WMAdNativeExpress(adSlot.builder(), new XAdNativeExpressListener() {
            @Override
            public void onAdRequest() {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("fyqsftt!poBeSfrvftu"));
            }


            @Override
            public void onNoAd(String message) {
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("fyqsftt!poOpBe-") + message);
                if (loadCallback != null) {
                    loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), message));
                }
            }

            @Override
            public void onAdClose() {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("fyqsftt!poBeDmptf"));
                // A close is passed on as a dislike on the current item, if a render success has
                // created one.
                if (expressAdData != null) {
                    expressAdData.onDislike(StringDecryptor.decrypt("poBeDmptf"));
                }
            }

            @Override
            public void onADIsVideo(boolean result) {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("fyqsftt!poBEJtWjefp") + result);
            }

            @Override
            public void onRenderSuccess(View expressView, int width, int height) {
                AdapterLogUtils.i(TAG, StringDecryptor.decrypt("fyqsftt!poSfoefsTvddftt"));
                // Checking expressAd drops a render that arrives after destroy. Otherwise a new
                // item is appended and the list is reported with the SDK's eCPM; for example, the
                // first render after a load reports a list of size one.
                if (expressAd != null) {
                    expressAdData = new NativeExpressAdData(expressAd, expressView, width, height);
                    adDataList.add(expressAdData);

                    double ecpm = expressAd.getECPM();

                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("\u63e0\u6a0c\u5f38\u787d)\u6247*>") + ecpm);
                    if (loadCallback != null) {
                        loadCallback.onNativeAdLoadSuccess(adDataList, ecpm);
                    }
                }
            }

            @Override
            public void onRenderFailed(String message) {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("fyqsftt!poSfoefsGbjmfe-") + message);
                if (loadCallback != null) {
                    // The error message is the logged prefix followed by the SDK's message.
                    loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), StringDecryptor.decrypt("fyqsftt!poSfoefsGbjmfe-") + message));
                }
            }

            @Override
            public void onClick() {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("fyqsftt!poDmjdl"));
                // Clicks and exposures go to the latest item so the mediation layer receives its
                // click and show events.
                if (expressAdData != null) {
                    expressAdData.handleClick();
                }
            }

            @Override
            public void onExposure() {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("fyqsftt!poFyqptvsf"));
                if (expressAdData != null) {
                    expressAdData.handleExposure();
                }
            }


            @Override
            public void onAdDownloadSuccess() {
                // Download outcomes are only logged and change no state.
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poBeEpxompbeTvddftt"));
            }


            @Override
            public void onAdDownloadFail(String error) {
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poBeEpxompbeGbjm") + error);
            }


        });
    }

    /**
     * If the SDK is already initialized, the request starts on the calling thread. Otherwise init2
     * is called with the stored app token and key, and the request waits for
     * InitCallback2.onSuccess.
     */
    public void initAndLoad() {
        if (SdkManager.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!jt!sfbez"));
            loadExpressAd();
        } else {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!joju///"));
            // A fresh callback replaces any earlier one, so only the newest initialization may
            // start a request.
            initCallback = new InitCallback2();
            SdkManager.getInstance().init2(context, WMTBAdapterConstant.appToken, WMTBAdapterConstant.appKey, null, initCallback);
        }


    }

    public class InitCallback2 implements WMAdSdk.IInitCallback {

        @Override
        public void onSuccess() {
            // Ignores success if destroy cleared initCallback or a later load installed a
            // different one.
            if (initCallback != this) {
                return;
            }
            loadExpressAd();
        }

        @Override
        public void onFail(String error) {
            AdapterLogUtils.e(TAG, error);
            if (loadCallback != null) {
                // An init failure is reported as an init error carrying the SDK's message.
                loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_ADN_INIT.getErrorCode(), error));
            }
        }
    }


}
