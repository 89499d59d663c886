/*
 * Bridges reward video requests from the mediation base class to a WMAdRewardVideo. loadAd with a
 * context reads the slot id, reward extras, mute flag and user id. The no-argument loadAd then
 * either loads at once, or first starts SDK initialisation and loads from InitCallback.onSuccess.
 * doLoadAd builds the slot and video with this loader as listener. The XAdRewardVideoListener
 * callbacks map load, exposure, click, reward, completion and error events onto the base class
 * call methods. showAd checks readiness and hops to the UI thread, and destroyAd clears the
 * pending init callback and the video.
 */
package cj.mobile.web8.tobid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cj.mobile.web8.appsdkdex.WMAdSdk;
import cj.mobile.web8.appsdkdex.ads.WMAdRewardVideo;
import cj.mobile.web8.common.Ilistener.XAdRewardVideoListener;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.ThreadUtils;
import cj.mobile.web8.tobid.constant.WMTBAdapterConstant;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class WMRewardVideoLoader extends WMCustomRewardAdapter implements XAdRewardVideoListener {
    private static final String TAG = "WMRewardVideoLoader";
    private String adSlotId;
    private Context applicationContext;
    /**
     * Set from getBiddingType() == 1 at the start of each loadAd. It decides whether onAdLoad
     * reports a bid price first.
     */
    private boolean isBidding = false;
    private boolean isMuted = false;
    /**
     * Set in onAdLoad and cleared by showAd and destroyAd. isReady() does not read it and asks the
     * video directly.
     */
    private boolean isReady = false;
    private Map<String, Object> rewardExt;
    private String userId;
    private WMAdRewardVideo wmAdRewardVideo;
    /**
     * Marks the current init attempt. onSuccess loads only while this still refers to that same
     * callback, so destroyAd setting it to null, or a newer loadAd replacing it, stops an older
     * init from loading.
     */
    private WMRewardVideoLoader.InitCallback wmiInitCallback;

    /**
     * Builds a fresh slot and video from the fields set in loadAd and overwrites wmAdRewardVideo.
     * setOrientation receives the literal 2. The outcome arrives later through onAdLoad or onNoAd.
     */
    private void doLoadAd() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!tubsuMpbe-") + Thread.currentThread().getName());
        WMAdSlot wmAdSlot = (new WMAdSlot.Builder()).setSlotId(this.adSlotId).setOrientation(2).setUserId(this.userId).setRewardExt(this.rewardExt).setMuted(this.isMuted).builder();
        this.wmAdRewardVideo = new WMAdRewardVideo(wmAdSlot, this);
        this.wmAdRewardVideo.load();
    }

    private static void destroyVideo(WMAdRewardVideo video) {
        if(video != null) {
            video.destroy();
        }

    }

    @Override
    public void destroyAd() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!eftuspzBe"));
        // Clearing the init callback first makes a still-pending init success skip doLoadAd.
        this.wmiInitCallback = null;
        // Same pattern as the native loader: copy, clear, then destroy the copy on the UI thread,
        // so later calls see no video.
        WMAdRewardVideo v = this.wmAdRewardVideo;
        if(v != null) {
            this.wmAdRewardVideo = null;
            ThreadUtils.runOnUIThread(() -> {
                destroyVideo(v);
            });
        }

        this.isReady = false;
    }

    @Override
    public boolean isReady() {
        WMAdRewardVideo v = this.wmAdRewardVideo;
        return v != null && v.isReady();
    }

    public void loadAd() {
        // On the init path the callback field is assigned before init is called, so the identity
        // check in onSuccess can match it.
        if(SdkManager.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!jt!sfbez"));
            this.doLoadAd();
        } else {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("nn!beo!joju///"));
            this.wmiInitCallback = new WMRewardVideoLoader.InitCallback();
            // The fourth init argument is passed as null.
            SdkManager.getInstance().init(this.applicationContext, WMTBAdapterConstant.appToken, WMTBAdapterConstant.appKey, null, this.wmiInitCallback);
        }

    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        if(result != null) {
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!opujgzCjeejohSftvmu-jtXjo>") + result.isWin + StringDecryptor.decrypt("-qsjdf>") + result.winEcpm);
            WMAdRewardVideo v = this.wmAdRewardVideo;
            // Only a win is forwarded, with null info; winEcpm is logged but not passed on.
            if(v != null && result.isWin) {
                v.sendWinNotificationWithInfo(null);
            }
        }

    }

    @Override
    public void onAdClose() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!poBeDmptf"));
        this.callVideoAdClosed();
    }

    @Override
    public void onAdDownloadFail(String adSlotId) {
        // Only logs; no base-class event is raised.
        AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poBeEpxompbeGbjm"));
    }

    @Override
    public void onAdDownloadSuccess() {
        // Like onAdDownloadFail, this only logs, at warning level and with the same message.
        AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!poBeEpxompbeGbjm"));
    }

    @Override
    public void onAdLoad() {
        // One of two strings is chosen by isBidding; it is used only for logging.
        String bidName = StringDecryptor.decrypt(this.isBidding?"\u8b1f\u5f38":"\u673b\u5f38");
        AdapterLogUtils.i(TAG, StringDecryptor.decrypt("sfxbse!poBeMpbe-") + bidName);
        WMAdRewardVideo v = this.wmAdRewardVideo;
        // If the video has already been cleared, for example by destroyAd, nothing is reported.
        if(v != null) {
            this.isReady = true;
            if(this.isBidding) {
                // The price comes from the video itself. An eCPM of 8.0 becomes BidPrice("8.0"),
                // reported before callLoadSuccess.
                double ecpm = v.getECPM();
                AdapterLogUtils.i(TAG, StringDecryptor.decrypt("\u63e0\u6a0c\u5f38\u787d)\u6247*>") + ecpm);
                this.callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
            }

            this.callLoadSuccess();
        }

    }

    @Override
    public void onAdRequest() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!poBeSfrvftu"));
    }

    @Override
    public void onClick() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!poDmjdl"));
        this.callVideoAdClick();
    }

    @Override
    public void onExposure() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!poFyqptvsf"));
        this.callVideoAdShow();
    }

    @Override
    public void onExposureFailed(String msg) {
        AdapterLogUtils.e(TAG, StringDecryptor.decrypt("sfxbse!poFyqptvsfGbjmfe-") + msg);
        // A failed exposure is reported as a play error with ERROR_ADN_SHOW.
        this.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), StringDecryptor.decrypt("sfxbse!fyqptvsfGbjmfe-") + msg));
    }

    @Override
    public void onNoAd(String msg) {
        AdapterLogUtils.e(TAG, StringDecryptor.decrypt("sfxbse!poOpBe-") + msg + StringDecryptor.decrypt("-") + StringDecryptor.decrypt(this.isBidding?"\u8b1f\u5f38":"\u673b\u5f38"));
        // A no-ad callback becomes a load failure with ERROR_NO_FILL and the SDK's message.
        this.callLoadFail(new WMAdapterError(TBError.ERROR_NO_FILL.getErrorCode(), msg));
    }

    @Override
    public void onRewarded(boolean rewarded, Bundle bundle) {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!poSfxbsefe") + rewarded);
        // The reward is reported twice: first as a bare flag, then with data. The map stays empty
        // when bundle is null.
        this.callVideoAdReward(rewarded);
        Map<String, Object> map = new HashMap<>();
        if(bundle != null) {
            String userId = (String)bundle.get(WMAdSlot.RewardUserIdKey);
            String ext = (String)bundle.get(WMAdSlot.RewardExtKey);
            String name = (String)bundle.get(WMAdSlot.RewardNameKey);
            // These casts unbox. A missing amount or code throws NullPointerException, and a wrong
            // type throws ClassCastException; neither is caught here.
            int amount = (int)bundle.get(WMAdSlot.RewardAmountKey);
            int code = (int)bundle.get(WMAdSlot.RewardCodeKey);
            String msg = (String)bundle.get(WMAdSlot.RewardMsgKey);
            map.put(WMAdSlot.RewardUserIdKey, userId);
            map.put(WMAdSlot.RewardExtKey, ext);
            map.put(WMAdSlot.RewardNameKey, name);
            map.put(WMAdSlot.RewardAmountKey, amount);
            map.put(WMAdSlot.RewardCodeKey, code);
            map.put(WMAdSlot.RewardMsgKey, msg);
        }

        this.callVideoAdRewardWithData(rewarded, map);
    }

    @Override
    public void onVideoComplete() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!poWjefpDpnqmfuf"));
        this.callVideoAdPlayComplete();
    }

    @Override
    public void onVideoError(String msg) {
        AdapterLogUtils.e(TAG, StringDecryptor.decrypt("sfxbse!poWjefpFssps-") + msg);
        this.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), msg));
    }

    /**
     * Does no readiness check of its own. A null video or activity becomes a play error, with a
     * message that depends on which one is null.
     */
    public void showAd(Activity activity) {
        WMAdRewardVideo v = this.wmAdRewardVideo;
        if(v != null && activity != null) {
            v.show(activity);
        } else {
            String msg = StringDecryptor.decrypt(v == null?"sfxbse!tipxBe!gbjm-xnBeSfxbseWjefp!jt!ovmm":"sfxbse!tipxBe!gbjm-bdujwjuz!jt!ovmm");
            AdapterLogUtils.e(TAG, msg);
            this.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), msg));
        }

    }

    @Override
    public void loadAd(Context context, Map<String, Object> extras, Map<String, Object> localExtras) {
        try {
            // isBidding is set before any validation, so the log below and onAdLoad or onNoAd use
            // this request's bidding type.
            this.isBidding = this.getBiddingType() == 1;
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("sfxbse!mpbejoh-jtDmjfouCjeejoh!") + this.isBidding);
            if(context == null) {
                String msgContext = StringDecryptor.decrypt("sfxbse!mpbeBe!gbjm-dpoufyu!dbo(u!cf!ovmm");
                AdapterLogUtils.e(TAG, msgContext);
                this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), msgContext));
                return;
            }

            this.applicationContext = context.getApplicationContext();
            this.adSlotId = (String)localExtras.get(StringDecryptor.decrypt("qmbdfnfouJe"));
            if(TextUtils.isEmpty(this.adSlotId)) {
                String msg = StringDecryptor.decrypt("\u5f61\u61a6\u86c5\u7e61\ua094\u5f24\u8842\u5f8e\u8b8a\u6403\u75b1\u5e7b\u8abb");
                AdapterLogUtils.e(TAG, StringDecryptor.decrypt("sfxbse!mpbeBe!gbjm-") + msg);
                // Uses the same literal 141 code as the native loader's slot id check.
                this.callLoadFail(new WMAdapterError(141, msg));
                return;
            }

            // rewardExt and isMuted change only when their keys are present, so a value from an
            // earlier loadAd on the same instance is kept otherwise. Cast failures fall into the
            // catch below.
            if(extras.get(StringDecryptor.decrypt("sfxbseFyu")) != null) {
                this.rewardExt = (Map)extras.get(StringDecryptor.decrypt("sfxbseFyu"));
            }

            if(extras.get(StringDecryptor.decrypt("tfu`nvufe")) != null) {
                this.isMuted = ((Boolean)extras.get(StringDecryptor.decrypt("tfu`nvufe"))).booleanValue();
            }

            // Falls back to the base class getUserId() when extras has no user id.
            this.userId = extras.get(StringDecryptor.decrypt("vtfsJe")) == null?this.getUserId():(String)extras.get(StringDecryptor.decrypt("vtfsJe"));
            this.loadAd();
        } catch (Throwable t) {
            String errorMsg = StringDecryptor.decrypt("sfxbse!mpbeBe!gbjm-") + t;
            AdapterLogUtils.e(TAG, errorMsg);
            this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), errorMsg));
        }

    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> options, Map<String, Object> localExtras) {
        try {
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfxbse!tipxBe!jtSfbez!") + this.isReady());
            if(activity != null) {
                // Readiness comes from isReady(), which asks the video. Off the UI thread the show
                // is posted rather than run directly.
                if(this.isReady()) {
                    if(ThreadUtils.isUIThread(StringDecryptor.decrypt("tipxBe"))) {
                        this.showAd(activity);
                    } else {
                        ThreadUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                WMRewardVideoLoader.this.showAd(activity);
                            }
                        });
                    }
                } else {
                    String msg = StringDecryptor.decrypt("sfxbse!tipxBe!gbjm-opu!sfbez");
                    AdapterLogUtils.e(TAG, msg);
                    this.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), msg));
                }
            } else {
                String msg = StringDecryptor.decrypt("sfxbse!tipxBe!gbjm-bdujwjuz!dbo(u!cf!ovmm");
                AdapterLogUtils.e(TAG, msg);
                this.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), msg));
            }

            // Reached on every path that does not throw, including the failure branches. When the
            // show was posted, this runs before it does.
            this.isReady = false;
        } catch (Throwable t) {
            String errorMsg = StringDecryptor.decrypt("sfxbse!tipxBe!gbjm-") + t;
            AdapterLogUtils.e(TAG, errorMsg);
            this.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), errorMsg));
        }

    }

    /**
     * A non-static inner class, so each callback is tied to the loader that created it.
     */
    public class InitCallback implements WMAdSdk.IInitCallback {
        @Override
        public void onFail(String s) {
            // Unlike onSuccess there is no identity check, so a superseded or cleared init still
            // reports a load failure.
            WMRewardVideoLoader.this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_INIT.getErrorCode(), s));
        }

        @Override
        public void onSuccess() {
            if(WMRewardVideoLoader.this.wmiInitCallback == this) {
                WMRewardVideoLoader.this.doLoadAd();
            }
        }
    }
}
