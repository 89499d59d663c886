/*
 * Interstitial adapter between the host mediation SDK and a WMAdInterstitial, and it also serves
 * as that ad's listener. loadAd checks the context and slot id, reads the mute and size options,
 * and records whether the load is a bidding load. fetchAd then either loads at once or first
 * initializes the SDK, and SdkInitCallback continues the load after init. The listener callbacks
 * turn into the host's callLoad* and callVideoAd* calls. showAd and destroyAd move their ad calls
 * onto the UI thread when needed, and destroyAd also cancels a pending init-triggered load by
 * clearing wmiInitCallback.
 */
package cj.mobile.web8.tobid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cj.mobile.web8.appsdkdex.WMAdSdk;
import cj.mobile.web8.appsdkdex.ads.WMAdInterstitial;
import cj.mobile.web8.common.Ilistener.XAdInterstitialListener;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.ThreadUtils;
import cj.mobile.web8.tobid.constant.WMTBAdapterConstant;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class WMInterstitialLoader extends WMCustomInterstitialAdapter implements XAdInterstitialListener {
    /**
     * Holds the callback of the most recent init started by fetchAd. SdkInitCallback.onSuccess
     * loads only if it is still this instance.
     */
    private SdkInitCallback wmiInitCallback;
    /**
     * A zero width or height means no size was given, and doFetchAd applies the size only when
     * both are positive.
     */
    int adWidth;
    int adHeight;
    String adSlotId;
    WMAdInterstitial wmAdInterstitial;
    private Context applicationContext;
    private static final String TAG = "WMInterstitialLoader";
    //是否静音
    boolean isMuted = true;
    /**
     * Set in loadAd from the bidding type. onAdRequest reads it to decide whether to report an
     * eCPM bid, and onNoAd uses it to pick a log label.
     */
    private boolean isBidding = false; //是否为竞价模式
    /**
     * Set to true when a load succeeds, and set back to false by showAd and destroyAd.
     */
    private boolean isReady = false;


    /**
     * Loads directly if the SDK is already initialized. Otherwise it starts init2 with the
     * constant credentials and no custom controller, and SdkInitCallback.onSuccess carries on the
     * load.
     */
    public void fetchAd() {
        if (SdkManager.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!jt!sfbez"));
            doFetchAd();
        } else {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!joju///"));
            // A new callback replaces any earlier one, so only the latest init can trigger
            // doFetchAd.
            wmiInitCallback = new SdkInitCallback();
            SdkManager.getInstance().init2(applicationContext, WMTBAdapterConstant.appToken, WMTBAdapterConstant.appKey, null, wmiInitCallback);
        }
    }

    private void doFetchAd() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!tubsuMpbe-") + Thread.currentThread().getName());
        WMAdSlot.Builder xAdSlotBuilder = new WMAdSlot.Builder()
                .setSlotId(adSlotId)
                .setMuted(isMuted);
        // For example, width 0 with height 480 sets no size, so the slot goes out without an
        // explicit size.
        if (this.adWidth > 0 && this.adHeight > 0) {
            xAdSlotBuilder.setAdSize(this.adWidth, this.adHeight);
        }
        // Passing this as the listener routes the load result to onAdRequest or onNoAd below.
        wmAdInterstitial = new WMAdInterstitial(xAdSlotBuilder.builder(), this);
        wmAdInterstitial.load();
    }


    @Override
    public boolean isReady() {
        // Returns false before any load has started and after destroyAd has cleared the ad.
        if (wmAdInterstitial != null) {
            return wmAdInterstitial.isReady();
        }
        return false;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> info, Map<String, Object> extra) {
        try {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("joufstujujbm!mpbeBe///"));
            // Without a context, the load fails at once with the ERROR_ADN_LOAD code and no
            // request is made.
            if (context == null) {
                String error = StringDecryptor.decrypt("joufstujujbm!mpbeBe!gbjm-dpoufyu!dbo(u!cf!ovmm");
                AdapterLogUtils.e(TAG, error);
                callLoadFail(new WMAdapterError((TBError.ERROR_ADN_LOAD.getErrorCode()), error));
                return;
            }
            // The application context is kept because fetchAd may need it later to initialize the
            // SDK.
            this.applicationContext = context.getApplicationContext();
            // A null extra map throws here, and the outer catch reports that as a load failure.
            adSlotId = (String) extra.get(StringDecryptor.decrypt("qmbdfnfouJe"));
            // A missing or empty slot id fails with code 141 before any request is made.
            if (TextUtils.isEmpty(adSlotId)) {
                String error = StringDecryptor.decrypt("joufstujujbm!mpbeBe!gbjm-\u5f61\u61a6\u86c5\u7e61\ua094\u5f24\u8842\u5f8e\u8b8a\u6403\u75b1\u5e7b\u8abb");
                AdapterLogUtils.e(TAG, error);
                callLoadFail(new WMAdapterError((141), error));
                return;
            }
            if (info != null) {
                // The value must be a Boolean. A value of another type, or a null value, throws,
                // and that is caught and logged, so isMuted keeps its previous value, which is
                // true unless an earlier load set it.
                if (info.containsKey(StringDecryptor.decrypt("tfu`nvufe"))) {
                    try {
                        isMuted = (Boolean) info.get(StringDecryptor.decrypt("tfu`nvufe"));
                    } catch (Throwable e) {
                        AdapterLogUtils.w(TAG, StringDecryptor.decrypt("jtNvufe!gbjm-") + e);
                    }
                }
                // Both size keys must be present. If the width cast succeeds but the height cast
                // fails, adWidth is already updated while adHeight keeps its old value.
                if (info.containsKey(StringDecryptor.decrypt("be`lfz`xjeui")) && info.containsKey(StringDecryptor.decrypt("be`lfz`ifjhiu"))) {
                    try {
                        adWidth = (Integer) info.get(StringDecryptor.decrypt("be`lfz`xjeui"));
                        adHeight = (Integer) info.get(StringDecryptor.decrypt("be`lfz`ifjhiu"));
                        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("beXjeui>") + adWidth + StringDecryptor.decrypt("-beIfjhiu>") + adHeight);
                    } catch (Throwable e) {
                        AdapterLogUtils.w(TAG, StringDecryptor.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6c7b\u6c39\u7621\u7589-") + e);
                    }
                }
            }

            // Worked out once per load, before fetching, so the later listener callbacks see the
            // mode of this request.
            isBidding = getBiddingType() == 1;

            // 请求广告
            fetchAd();
        } catch (Throwable e) {
            String msg = StringDecryptor.decrypt("joufstujujbm!mpbeBe!gbjm-") + e;
            AdapterLogUtils.e(TAG, msg);
            callLoadFail(new WMAdapterError((TBError.ERROR_ADN_LOAD.getErrorCode()), msg));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        // A null result is ignored without logging.
        if (result == null) {
            return;
        }
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!opujgzCjeejohSftvmu-jtXjo>") + result.isWin + StringDecryptor.decrypt("-qsjdf>") + result.winEcpm);
        if (wmAdInterstitial != null) {
            // Only a win is forwarded, as a win notification with null info. A loss triggers no
            // call on the ad.
            if (result.isWin) {
                wmAdInterstitial.sendWinNotificationWithInfo(null);
            }
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> data, Map<String, Object> extra) {
        try {
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!tipxBe!jtSfbez!") + isReady());
            // A null activity and an ad that is not ready each fail through callVideoAdPlayError
            // with the ERROR_ADN_SHOW code, and the ad is not shown.
            if (activity == null) {
                String error = StringDecryptor.decrypt("joufstujujbm!tipxBe!gbjm-bdujwjuz!dbo(u!cf!ovmm");
                AdapterLogUtils.e(TAG, error);
                WMAdapterError WMAdapterError = new WMAdapterError((TBError.ERROR_ADN_SHOW.getErrorCode()), error);
                callVideoAdPlayError(WMAdapterError);
            } else if (isReady()) {
                boolean isUIThread = ThreadUtils.isUIThread(StringDecryptor.decrypt("tipxBe"));
                // Off the UI thread, the show is posted to the UI thread, so it may run after this
                // method has already returned.
                if (isUIThread) {
                    showAd(activity);
                } else {
                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            showAd(activity);
                        }
                    });
                }

            } else {
                String error = StringDecryptor.decrypt("joufstujujbm!tipxBe!gbjm-jt!opu!sfbez");
                AdapterLogUtils.e(TAG, error);
                WMAdapterError WMAdapterError = new WMAdapterError((TBError.ERROR_ADN_SHOW.getErrorCode()), error);
                callVideoAdPlayError(WMAdapterError);
            }

            // Cleared on every path that does not throw, whether the show succeeded or failed.
            isReady = false;

        } catch (Throwable e) {
            String error = StringDecryptor.decrypt("joufstujujbm!tipxBe!gbjm-") + e;
            AdapterLogUtils.e(TAG, error);
            WMAdapterError WMAdapterError = new WMAdapterError((TBError.ERROR_ADN_SHOW.getErrorCode()), error);
            callVideoAdPlayError(WMAdapterError);
        }
    }

    @Override
    public void destroyAd() {
        // Clearing the callback makes any pending SdkInitCallback.onSuccess return without
        // loading.
        wmiInitCallback = null;
        // Copying the ad to a local lets the field be cleared at once, while the posted Runnable
        // still destroys the captured instance on the UI thread.
        final WMAdInterstitial ad = wmAdInterstitial;
        if (ad != null) {
            wmAdInterstitial = null;
            boolean isUiThread = ThreadUtils.isUIThread(StringDecryptor.decrypt("joufstujujbm!eftuspzBe"));
            if (isUiThread) {
                ad.destroy();
            } else {
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ad != null) {
                            ad.destroy();
                        }
                    }
                });
            }
        }
        isReady = false;
    }

    /**
     * Starts loading once the SDK finished initializing, or reports the init failure as a load failure.
     */
    public class SdkInitCallback implements WMAdSdk.IInitCallback {
        /**
         * Unlike onSuccess, this does not check whether the callback is still current, so an init
         * failure is reported as a load failure even after destroyAd.
         */
        @Override
        public void onFail(String msg) {
            AdapterLogUtils.e(TAG, msg);
            WMAdapterError error = new WMAdapterError(TBError.ERROR_ADN_INIT.getErrorCode(), msg);
            callLoadFail(error);
        }

        @Override
        public void onSuccess() {
            // A callback that has been replaced or cleared is stale, so its success does not start
            // a load.
            if (wmiInitCallback != this) {
                return;
            }
            doFetchAd();
        }
    }

    /**
     * The error message depends on which value is null, and a null ad is checked first.
     */
    public void showAd(Activity activity) {
        if (wmAdInterstitial != null && activity != null) {
            wmAdInterstitial.show(activity);
        } else {
            String msg = StringDecryptor.decrypt(wmAdInterstitial == null ? "joufstujujbm!tipxBe!gbjm-xnBeJoufstujujbm!jt!ovmm" : "joufstujujbm!tipxBe!gbjm-bdujwjuz!jt!ovmm");
            AdapterLogUtils.e(TAG, msg);
            callVideoAdPlayError(new WMAdapterError((TBError.ERROR_ADN_SHOW.getErrorCode()), msg));
        }
    }

    @Override
    public void onNoAd(String error) {
        AdapterLogUtils.e(TAG, StringDecryptor.decrypt("joufstujujbm!poOpBe-") + error + StringDecryptor.decrypt("-") + StringDecryptor.decrypt(isBidding ? "\u8b1f\u5f38" : "\u673b\u5f38"));
        // A no-fill is reported with the ERROR_NO_FILL code and the network's error text
        // unchanged.
        callLoadFail(new WMAdapterError((TBError.ERROR_NO_FILL.getErrorCode()), error));
    }

    @Override
    public void onAdRequest() {
        AdapterLogUtils.i(TAG, StringDecryptor.decrypt("joufstujujbm!poBeSfrvftu-") + StringDecryptor.decrypt(isBidding ? "\u8b1f\u5f38" : "\u673b\u5f38"));
        // Nothing is reported if the ad was destroyed before this callback. In bidding mode the
        // eCPM goes to the host as a string before callLoadSuccess, for example 12.5 becomes
        // "12.5".
        if (wmAdInterstitial != null) {
            isReady = true;
            if (isBidding) {
                double ecpm = wmAdInterstitial.getECPM();
                AdapterLogUtils.i(TAG, StringDecryptor.decrypt("\u63e0\u6a0c\u5f38\u787d)\u6247*>") + ecpm);
                callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
            }
            callLoadSuccess();
        }

    }

    /**
     * Download progress is logged only and not forwarded to the host.
     */
    @Override
    public void onAdDownloadSuccess() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!poBeEpxompbeTvddftt"));
    }

    @Override
    public void onAdDownloadFail(String error) {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!poBeEpxompbeGbjm") + error);
    }

    @Override
    public void onClick() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!poDmjdl"));
        callVideoAdClick();
    }

    @Override
    public void onExposure() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!poFyqptvsf"));
        callVideoAdShow();
    }

    @Override
    public void onExposureFailed(String error) {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!poFyqptvsfGbjmfe") + error);
        // A failed exposure is reported as a play error with the show error code.
        callVideoAdPlayError(new WMAdapterError((TBError.ERROR_ADN_SHOW.getErrorCode()), StringDecryptor.decrypt("joufstujujbm!fyqptvsfGbjmfe-") + error));
    }

    @Override
    public void onAdClose() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("joufstujujbm!poBeDmptf"));
        callVideoAdClosed();
    }

}
