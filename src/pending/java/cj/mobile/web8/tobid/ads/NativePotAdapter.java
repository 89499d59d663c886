/*
 * Loads a native (self-rendered) ad from the ad SDK through WMAdNativePot and hands each presented
 * ad to the mediation layer as a NativeAdAdapter item. load resets the list, checks the adapter
 * and the callback, and reads the muted and autoplay flags from localExtra. initAndLoad then
 * requests at once or after SDK initialization via InitCallback2. The listener's onNativePresent
 * creates the item with those flags, adds it to adDataList and reports the list with the eCPM;
 * no-fill and init failure report errors. nativePot, currentAd and initCallback are shared by the
 * listener, isReady and destroy.
 */
package cj.mobile.web8.tobid.ads;

import android.content.Context;

import cj.mobile.web8.appsdkdex.WMAdSdk;
import cj.mobile.web8.appsdkdex.ads.WMAdNativePot;
import cj.mobile.web8.common.Ilistener.XAdNativePotListener;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.nativepot.NativeWMResponse;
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

public class NativePotAdapter extends BaseNativeAdapter {
    public final String TAG = NativePotAdapter.class.getSimpleName();
    public Context context;
    public WMCustomNativeAdapter nativeAdapter;
    public LoadCallback loadCallback;
    public WMAdNativePot nativePot;
    public List<WMCustomNativeAdData> adDataList = new ArrayList<WMCustomNativeAdData>();
    public String slotId;


    /**
     * These defaults apply when localExtra has no value for the matching key, and they are passed
     * into every NativeAdAdapter created afterwards.
     */
    public boolean autoPlay = true;
    public boolean muted = true;

    /**
     * The most recently presented item; clicks and exposures from the SDK are forwarded to it.
     */
    public NativeAdAdapter currentAd;

    public InitCallback2 initCallback;

    public NativePotAdapter(Context context, WMCustomNativeAdapter nativeAdapter, LoadCallback loadCallback) {
        this.context = context;
        this.nativeAdapter = nativeAdapter;
        this.loadCallback = loadCallback;
    }

    /**
     * Nulls the field before destroying so later callbacks and isReady see no ad. Off the UI
     * thread, the SDK destroy is posted to the UI thread.
     */
    @Override
    public void destroy() {
        initCallback = null;
        WMAdNativePot pot = this.nativePot;
        if (pot != null) {
            nativePot = null;
            if (ThreadUtils.isUIThread(StringDecryptor.decrypt("obujwf!eftuspzBe"))) {
                pot.destroy();
            } else {
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pot != null) {
                            pot.destroy();
                        }
                    }
                });
            }
        }

    }

    /**
     * Sends a win notice with null info only when an ad object exists.
     */
    @Override
    public void sendWinNotification(double winPrice) {
        if (nativePot != null) {
            nativePot.sendWinNotificationWithInfo(null);
        }


    }


    @Override
    public void load(String csjPlatId, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("obujwf!mpbeBe///"));

            adDataList.clear();
            this.slotId = csjPlatId;

            if (nativeAdapter == null) {
                String errMsg = StringDecryptor.decrypt("XNDvtupnObujwfBebqufs\u5e7b\u8abb\ufffd");
                AdapterLogUtils.e(TAG, errMsg);
                if (loadCallback != null) {
                    // This case reports error code 141 directly instead of a TBError code.
                    loadCallback.onNativeAdFailToLoad(new WMAdapterError(141, errMsg));
                }
                return;
            }

            if (loadCallback == null) {
                AdapterLogUtils.e(TAG, StringDecryptor.decrypt("obujwf!BeMjtufofs\u5e7b\u8abb\""));
                return;
            }

            // Each flag is overwritten only when its key has a non-null value. A value of another
            // type fails the Boolean cast, and the outer catch reports that as a load failure.
            if (localExtra.get(StringDecryptor.decrypt("tfu`nvufe")) != null) {
                muted = (Boolean) localExtra.get(StringDecryptor.decrypt("tfu`nvufe"));
            }

            if (localExtra.get(StringDecryptor.decrypt("tfu`bvupqmbz")) != null) {
                autoPlay = (Boolean) localExtra.get(StringDecryptor.decrypt("tfu`bvupqmbz"));
            }

            initAndLoad();

        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecryptor.decrypt("obujwf!mpbeBe!gbjm-") + e);
            if (loadCallback != null) {
                // Uses the exception's toString, which includes the class name as well as the
                // message.
                loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), e.toString()));
            }

        }

    }

    @Override
    public boolean isReady() {
        // True only after at least one present and while the ad object is not destroyed; even then
        // the SDK object makes the final call.
        if (!adDataList.isEmpty() && nativePot != null) {
            return nativePot.isReady();
        } else {
            return false;
        }
    }

    /**
     * Creates the WMAdNativePot for slotId with no size and stores it so the listener can read its
     * eCPM and destroy can release it.
     */
    public void loadNativePot() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("obujwf!epGfudiBe!") + Thread.currentThread().getName());
        WMAdSlot.Builder adSlot = new WMAdSlot.Builder()
                .setSlotId(slotId);
        nativePot = new WMAdNativePot(adSlot.builder(), new XAdNativePotListener() {
            @Override
            public void onNativePresent(NativeWMResponse adData) {
                // A present that arrives after destroy is ignored, because nativePot is then null.
                if (nativePot != null) {
                    currentAd = new NativeAdAdapter(context, adData, autoPlay, muted);
                    adDataList.add(currentAd);
                    double ecpm = nativePot.getECPM();
                    AdapterLogUtils.d(TAG, StringDecryptor.decrypt("ObujwfBe!poObujwfQsftfou!") + ecpm);
                    if (loadCallback != null) {
                        loadCallback.onNativeAdLoadSuccess(adDataList, ecpm);
                    }
                }
            }


            @Override
            public void onAdRequest() {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("obujwf!poBeSfrvftu"));
            }


            @Override
            public void onNoAd(String s) {
                // No-fill here is reported as ERROR_NO_FILL, while the express adapter reports the
                // same event as a load error.
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poOpBe-") + s);
                if (loadCallback != null) {
                    loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_NO_FILL.getErrorCode(), s));
                }
            }

            @Override
            public void onClick() {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("obujwf!poDmjdl"));
                if (currentAd != null) {
                    currentAd.performClick();
                }
            }

            @Override
            public void onExposure() {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("obujwf!poFyqptvsf"));
                if (currentAd != null) {
                    currentAd.exposeAd();

                }
            }

            @Override
            public void onAdDownloadFail(String error) {
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poBeEpxompbeGbjm") + error);
            }

            @Override
            public void onAdDownloadSuccess() {
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poBeEpxompbeTvddftt"));
            }


        });


    }


    /**
     * If the SDK is already initialized, the request starts on the calling thread. Otherwise init2
     * runs with the stored app token and key, and the request waits for InitCallback2.onSuccess.
     */
    public void initAndLoad() {
        if (SdkManager.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!jt!sfbez"));
            loadNativePot();
        } else {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!joju///"));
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
            loadNativePot();
        }

        @Override
        public void onFail(String error) {
            AdapterLogUtils.e(TAG, error);
            if (loadCallback != null) {
                loadCallback.onNativeAdFailToLoad(new WMAdapterError(TBError.ERROR_ADN_INIT.getErrorCode(), error));
            }
        }
    }


}
