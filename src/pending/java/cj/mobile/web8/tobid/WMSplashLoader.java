/*
 * Adapts one splash ad from the underlying SDK to the framework's custom splash contract, and also
 * serves as that ad's listener. loadAd checks the context and slot id and reads optional size and
 * mute settings. loadSplashAd then either loads at once or first runs SdkManager.init2, whose
 * SdkInitCallback starts the load on success. Listener callbacks map to the framework's call*
 * methods, and onAdRequest counts as load success. showAd moves display onto the UI thread, and
 * destroyAd releases the SDK ad after a delay.
 */
package cj.mobile.web8.tobid;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import cj.mobile.web8.appsdkdex.WMAdSdk;
import cj.mobile.web8.appsdkdex.ads.WMAdSplashad;
import cj.mobile.web8.common.Ilistener.XAdSplashListener;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.ThreadUtils;
import cj.mobile.web8.tobid.constant.WMTBAdapterConstant;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

public class WMSplashLoader extends WMCustomSplashAdapter  implements XAdSplashListener {
    private static final String TAG = WMSplashLoader.class.getSimpleName();
    private Context applicationContext;
    private String adSlotId;
    private WMAdSplashad wmSplashAd;
    /**
     * Delay of one second before destroyAd's detached ad is destroyed on the main handler.
     */
    private static final long DESTROY_DELAY_MILLIS = 1000;
    /**
     * Marks the init callback of the current load. destroyAd clears it and each new init attempt
     * replaces it, and SdkInitCallback.onSuccess acts only while it is still the stored one.
     */
    private SdkInitCallback wmiInitCallback;
    private boolean isBidding = false;
    /**
     * Set on load success and cleared after each show attempt or destroy; the overriding isReady()
     * asks the SDK ad instead of reading this flag.
     */
    private boolean isReady = false;
    /**
     * Both stay 0 unless serverExtra supplies them, and doLoadAd sets a size only when both are
     * positive.
     */
    int adWidth;
    int adHeight;
    private boolean isMuted = true;

    /**
     * Clears the reference first so isReady and showAd see no ad, then destroys the old instance
     * on the main thread a second later, logging any error from destroy.
     */
    @Override
    public void destroyAd() {
        AdapterLogUtils.w(TAG, StringDecryptor.decrypt("tqmbti!eftuspzBe"));
        this.wmiInitCallback = null;
        final WMAdSplashad wmSplashAd1 = this.wmSplashAd;
        if (wmSplashAd1 != null) {
            this.wmSplashAd = null;
            // Destroy the old ad on the main thread after a short delay
            ThreadUtils.mMainHandler.postDelayed(() -> destroySplashAd(wmSplashAd1), DESTROY_DELAY_MILLIS);
        }
        this.isReady = false;
    }

    private static void destroySplashAd(WMAdSplashad wmSplashAd1) {
        if (wmSplashAd1 != null) {
            try {
                wmSplashAd1.destroy();
            } catch (final Throwable e) {
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("tqmbti!eftuspz!gbjm-") + e);
            }
        }
    }

    @Override
    public boolean isReady() {
        return this.wmSplashAd != null && this.wmSplashAd.isReady();
    }

    @Override
    public void loadAd(final Context context, final Map<String, Object> serverExtra, final Map<String, Object> localExtra) {
        try {
            // Only bidding type 1 makes onAdRequest report the ECPM as a bid price before load
            // success.
            this.isBidding = getBiddingType() == 1;
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("tqmbti!mpbejoh-jtDmjfouCjeejoh!") + this.isBidding);
            if(context == null){
                String msg = StringDecryptor.decrypt("tqmbti!mpbe!gbjm-dpoufyu!dbo(u!cf!ovmm");
                AdapterLogUtils.e(TAG, msg);
                callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), msg));
                return;
            }
            // Keeps the application context, which loadSplashAd passes to init2 when the SDK is
            // not yet initialized.
            this.applicationContext = context.getApplicationContext();
            // The slot id comes from localExtra; a null localExtra throws here, and the outer
            // catch reports a load failure.
            this.adSlotId = (String)localExtra.get(StringDecryptor.decrypt("qmbdfnfouJe"));
            if (TextUtils.isEmpty(this.adSlotId)){
                String msg = StringDecryptor.decrypt("\u5f61\u61a6\u86c5\u7e61\ua094\u5f24\u8842\u5f8e\u8b8a\u6403\u75b1\u5e7b\u8abb");
                AdapterLogUtils.e(TAG, StringDecryptor.decrypt("tqmbti!mpbeBe!gbjm-") + msg);
                // A missing slot id fails with the fixed code 141 rather than a TBError code.
                callLoadFail(new WMAdapterError(141, msg));
                return;
            }
            // Extras get their own catch, so a bad value only logs a warning and loading goes on
            // with defaults. A null serverExtra throws at the mute lookup and lands here.
            try {
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("mpdbmFyusb>") + serverExtra);
                if(serverExtra != null && !serverExtra.isEmpty()){
                    for(String key : serverExtra.keySet()){
                        AdapterLogUtils.w(TAG, StringDecryptor.decrypt("lfz>")+key+StringDecryptor.decrypt("-")+serverExtra.get(key));
                    }
                }
                // Both size keys must be present, and each value must be an Integer. For example,
                // 1080 and 1920 give adWidth 1080 and adHeight 1920. A Long or String value throws
                // into the catch and also skips the mute setting.
                if(serverExtra != null && serverExtra.containsKey(StringDecryptor.decrypt("be`lfz`xjeui")) && serverExtra.containsKey(StringDecryptor.decrypt("be`lfz`ifjhiu"))){
                    this.adWidth = (int)serverExtra.get(StringDecryptor.decrypt("be`lfz`xjeui"));
                    this.adHeight = (int)serverExtra.get(StringDecryptor.decrypt("be`lfz`ifjhiu"));
                    AdapterLogUtils.d(TAG, StringDecryptor.decrypt("beXjeui>")+this.adWidth+StringDecryptor.decrypt("-beIfjhiu>")+this.adHeight);
                }
                if (serverExtra.get(StringDecryptor.decrypt("tfu`nvufe")) != null) {
                    this.isMuted = (boolean) serverExtra.get(StringDecryptor.decrypt("tfu`nvufe"));
                }
            }catch(Throwable e){
                AdapterLogUtils.w(TAG, StringDecryptor.decrypt("\ufffd\ufffd\u648b\u9c38\u7c83\u6c7b\u6c39\u7621\u7589"));
            }
            loadSplashAd();
        } catch (final Throwable e) {
            AdapterLogUtils.e(TAG, StringDecryptor.decrypt("tqmbti!mpbeBe!gbjm-") + e.getMessage());
            callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), StringDecryptor.decrypt("tqmbti!mpbeBe!gbjm-") + e.getMessage()));
        }
    }

    /**
     * Loads at once when SdkManager reports success. Otherwise it runs init2 with the stored
     * credentials and a null controller, and the load continues from SdkInitCallback.
     */
    public void loadSplashAd(){
        if (SdkManager.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!jt!sfbez"));
            doLoadAd();
        } else {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!joju///"));
            this.wmiInitCallback = new SdkInitCallback();
            SdkManager.getInstance().init2(this.applicationContext, WMTBAdapterConstant.appToken, WMTBAdapterConstant.appKey, null,this.wmiInitCallback);
        }
    }

    /**
     * Creates a new WMAdSplashad, replacing any earlier reference, and loads it for the stored
     * slot id and mute setting with this adapter as its listener.
     */
    private void doLoadAd(){
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!tubsuMpbe-") + Thread.currentThread().getName());
        WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(this.adSlotId);
        if(this.adWidth > 0 && this.adHeight > 0){
            builder.setAdSize(this.adWidth, this.adHeight);
        }
        builder.setMuted(this.isMuted);
        this.wmSplashAd = new WMAdSplashad();
        this.wmSplashAd.load(builder.builder(), this);
    }

    /**
     * Only a win with a loaded ad is passed to the SDK, with null info; a loss is only logged.
     */
    @Override
    public void notifyBiddingResult(final WMBidResult wmBidResult) {
        if(wmBidResult != null){
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!opujgzCjeejohSftvmu-jtXjo>") + wmBidResult.isWin + StringDecryptor.decrypt("-dvssfodz>-qsjdf>") + wmBidResult.winEcpm);
            if(this.wmSplashAd != null && wmBidResult.isWin){
                this.wmSplashAd.sendWinNotificationWithInfo(null);
            }
        }
    }

    @Override
    public void onAdDismissed() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!poBeEjtnjttfe"));
        callSplashAdClosed();
    }

    @Override
    public void onAdDownloadFail(String error) {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!poBeEpxompbeGbjm"));
    }

    @Override
    public void onAdDownloadSuccess() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!poBeEpxompbeTvddftt"));
    }

    /**
     * Load success signal. With an ad present it sets the flag, and when bidding it first reports
     * the ECPM as a string price; for example, 12.5 is sent as "12.5".
     */
    @Override
    public void onAdRequest() {
        AdapterLogUtils.i(TAG, StringDecryptor.decrypt("tqmbti!poBeSfrvftu-") + (isBidding ? StringDecryptor.decrypt("\u8b1f\u5f38") : StringDecryptor.decrypt("\u673b\u5f38")));
        if(this.wmSplashAd != null){
            this.isReady = true;
            if (isBidding) {
                double ecpm = this.wmSplashAd.getECPM();
                AdapterLogUtils.i(TAG, StringDecryptor.decrypt("\u63e0\u6a0c\u5f38\u787d)\u6247*>") + ecpm);
                callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
            }
            callLoadSuccess();
        }
    }

    @Override
    public void onAdZoomOut() {

    }

    @Override
    public void onAdZoomOutClick() {

    }

    @Override
    public void onAdZoomOutDismissed() {

    }

    @Override
    public void onClick() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!poDmjdl"));
        callSplashAdClick();
    }

    @Override
    public void onExposure() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!poFyqptvsf"));
        callSplashAdShow();
    }

    @Override
    public void onExposureFailed(String error) {
        AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poFyqptvsfGbjmfe") + error);
        callSplashAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), StringDecryptor.decrypt("tqmbti!fyqptvsfGbjmfe-") + error));
    }

    /**
     * Any no-ad message becomes a no-fill load failure that carries the SDK's text.
     */
    @Override
    public void onNoAd(String errorMessage) {
        AdapterLogUtils.e(TAG, StringDecryptor.decrypt("tqmbti!poOpBe-") + errorMessage + StringDecryptor.decrypt("-") + (isBidding ? StringDecryptor.decrypt("\u8b1f\u5f38") : StringDecryptor.decrypt("\u673b\u5f38")));
        callLoadFail(new WMAdapterError(TBError.ERROR_NO_FILL.getErrorCode(), errorMessage));
    }

    /**
     * Shows on the calling thread. A missing ad or container becomes a show error, and the ad is
     * checked first to pick the message.
     */
    public void showAd(final ViewGroup viewGroup) {
        if(this.wmSplashAd == null || viewGroup == null){
            String msg = StringDecryptor.decrypt(this.wmSplashAd == null?"tqmbti!tipxBe!gbjm-xnTqmbtiBe!jt!ovmm":"tqmbti!tipxBe!gbjm-wjfxHspvq!jt!ovmm");
            AdapterLogUtils.e(TAG, msg);
            callSplashAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(),msg));
            return;
        }
        this.wmSplashAd.show(viewGroup);
    }

    /**
     * Checks the container and the SDK ad's readiness, then shows directly on the UI thread or
     * posts there. The flag is cleared after every attempt, failures included, and any Throwable
     * becomes a show error.
     */
    @Override
    public void showAd(final ViewGroup viewGroup, final Map<String, Object> localExtras) {
        try {
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("tqmbti!tipxBe!jtSfbez!")+isReady());
            if(viewGroup == null){
                String msg = StringDecryptor.decrypt("tqmbti!tipxBe!gbjm-be!dpoubjofs!dbo(u!cf!ovmm");
                AdapterLogUtils.e(TAG, msg);
                callSplashAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), msg));
            }else if(isReady()){
                if(ThreadUtils.isUIThread(StringDecryptor.decrypt("tipxBe"))){
                    showAd(viewGroup);
                }else{
                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            showAd(viewGroup);
                        }
                    });
                }
            }else{
                String msg = StringDecryptor.decrypt("tqmbti!tipxBe!gbjm-opu!sfbez");
                AdapterLogUtils.e(TAG, msg);
                callSplashAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(),msg));
            }
            this.isReady = false;
        } catch (Throwable e) {
            String msg = StringDecryptor.decrypt("tqmbti!tipxBe!gbjm-") + e;
            AdapterLogUtils.e(TAG, msg);
            callSplashAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(),msg));
        }
    }

    /**
     * onFail reports a load failure without checking which load it belongs to, while onSuccess
     * continues only for the current callback.
     */
    public class SdkInitCallback implements WMAdSdk.IInitCallback{
        @Override
        public void onFail(String errorMsg) {
            callLoadFail(new WMAdapterError(TBError.ERROR_ADN_INIT.getErrorCode(), errorMsg));
        }

        @Override
        public void onSuccess() {
            // A callback replaced by a later init attempt or cleared by destroyAd stops here, so a
            // stale success never starts a load.
            if (WMSplashLoader.this.wmiInitCallback != this) {
                return;
            }
            doLoadAd();
        }
    }
}
