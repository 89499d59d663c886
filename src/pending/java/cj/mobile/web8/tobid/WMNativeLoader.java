/*
 * Turns a native ad load request from the mediation base class into a load on one of two
 * BaseNativeAdapter kinds, picked from a flag inside a JSON string carried in localExtras. loadAd
 * checks the context, slot id and that flag in turn, and stops at the first failure with a single
 * callLoadFail. It then builds the chosen adapter and passes the request on. The adapter reports
 * back through the LoadCallback methods here, which forward to the base class. The adapter held in
 * absWmNativeAdData is also what isReady, notifyBiddingResult and destroyAd act on.
 */
package cj.mobile.web8.tobid;

import android.content.Context;
import android.text.TextUtils;

import cj.mobile.web8.common.utils.ThreadUtils;
import cj.mobile.web8.tobid.ads.BaseNativeAdapter;
import cj.mobile.web8.tobid.ads.NativeExpressAdapter;
import cj.mobile.web8.tobid.ads.NativePotAdapter;
import cj.mobile.web8.tobid.constant.WMTBAdapterConstant;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WMNativeLoader extends WMCustomNativeAdapter implements BaseNativeAdapter.LoadCallback {
    /**
     * Tag shared by every log line in this class; it is static but not final.
     */
    private static String TAG = "WMNativeLoader";
    /**
     * Set only by loadAd once validation passes. It is null before that and again after destroyAd,
     * and isReady reports false while it is null.
     */
    private BaseNativeAdapter absWmNativeAdData;
    private String adSlotId;
    private Context applicationContext;
    /**
     * Overwritten by every loadAd that reaches adapter creation, so the initial true only holds
     * before the first successful validation.
     */
    private boolean isExpressAd = true;

    /**
     * Tolerates null so the UI-thread task can be handed the captured reference without a check of
     * its own.
     */
    private static void destroyAdData(BaseNativeAdapter adData) {
        if(adData != null) {
            adData.destroy();
        }

    }

    @Override
    public void destroyAd() {
        try {
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("Obujwf!eftuspzBe"));
            // The field is copied to a local and cleared before the post. The queued task
            // therefore destroys exactly the instance held at this call, even if a later loadAd
            // sets a new one meanwhile. Failures are logged as warnings and not rethrown.
            BaseNativeAdapter e = this.absWmNativeAdData;
            if(e != null) {
                this.absWmNativeAdData = null;
                ThreadUtils.runOnUIThread(() -> {
                    destroyAdData(e);
                });
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(TAG, StringDecryptor.decrypt("obujwf!eftuspzBe!gbjm-") + t);
        }

    }

    @Override
    public boolean isExpressRender() {
        // Returns false for both adapter kinds; the isExpressAd choice made in loadAd does not
        // change it.
        return false;
    }

    @Override
    public boolean isReady() {
        // The field is read once, so the null check and the call act on the same reference.
        BaseNativeAdapter adData = this.absWmNativeAdData;
        return adData != null?adData.isReady():false;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> extras, Map<String, Object> localExtras) {
        // Each check below reports one failure and returns. Anything thrown is caught at the end
        // and reported as ERROR_ADN_LOAD, including a null localExtras, a non-String value cast to
        // String, or malformed JSON.
        try {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("obujwfFyqsftt!mpbeBe///"));
            if (context == null) {
                String msg = StringDecryptor.decrypt("obujwfFyqsftt!mpbeBe!gbjm-dpoufyu!dbo(u!cf!ovmm");
                AdapterLogUtils.e(TAG, msg);
                this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), msg));
                return;
            }

            // Keeps the application context, and that is what both adapter constructors receive.
            this.applicationContext = context.getApplicationContext();
            this.adSlotId = (String)localExtras.get(StringDecryptor.decrypt("qmbdfnfouJe"));
            if(TextUtils.isEmpty(this.adSlotId)) {
                String msg = StringDecryptor.decrypt("obujwfFyqsftt!mpbeBe!gbjm-\u5f61\u61a6\u86c5\u7e61\ua094\u5f24\u8842\u5f8e\u8b8a\u6403\u75b1\u5e7b\u8abb");
                AdapterLogUtils.e(TAG, msg);
                // This check uses the literal error code 141, while the other checks use TBError
                // codes.
                this.callLoadFail(new WMAdapterError(141, msg));
                return;
            }

            String customInfo = (String)localExtras.get(StringDecryptor.decrypt("dvtupn`jogp"));
            if(TextUtils.isEmpty(customInfo)) {
                String msg = StringDecryptor.decrypt("\u63e0\u8560\ufffd\ufffd\u648b\u776b\u7ba4\u88af\ua18e\u8faf\u7e73\u7814\u8cbc\u67cc-\u9c38\u6769\u922b\u6bdb\u5e8a\ua18e\u8faf\ufffd\ufffd\ufffd\u70b0\u61c6\ua05b\ufffd\ufffd\ufffdjtFyqsfttBe\u6403\u75b1\ua18e\u8faf\u7e73\u7814\u8cbc\u67cc");
                AdapterLogUtils.e(TAG, msg);
                this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), msg));
                return;
            }

            JSONObject jsonObject = new JSONObject(customInfo);
            // The flag key must be present in the parsed JSON object. A missing key is reported
            // here before getString could throw.
            if(!jsonObject.has(WMTBAdapterConstant.IS_EXPRESS_AD)) {
                String msg = StringDecryptor.decrypt("\u776b\u8826\u7e73\u7814\u8cbc\u67cc-\u9c38\u6769\u922b\u6bdb\u5e8a\ua18e\u8faf\ufffd\ufffd\ufffd\u70b0\u61c6\ua05b\ufffd\ufffd\ufffdjtFyqsfttBe\u6403\u75b1\ua18e\u8faf\u7e73\u7814\u8cbc\u67cc");
                AdapterLogUtils.e(TAG, msg);
                this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), msg));
                return;
            }

            String isExpressAdStr = jsonObject.getString(WMTBAdapterConstant.IS_EXPRESS_AD);
            if(TextUtils.isEmpty(isExpressAdStr) || !isExpressAdStr.equals(StringDecryptor.decrypt("1")) && !isExpressAdStr.equals(StringDecryptor.decrypt("2"))) {
                String msg = StringDecryptor.decrypt("\u776b\u8826\u7e73\u7814\u8cbc\u67cc-\u9c38\u6769\u922b\u6bdb\u5e8a\ua18e\u8faf\ufffd\ufffd\ufffd\u70b0\u61c6\ua05b\ufffd\ufffd\ufffdjtFyqsfttBe\u6403\u75b1\ua18e\u8faf\u7ba4\u88af\u86c5\u7e73\u7814\u8cbc\u67cc)(2(\u5e7b\u7a62\ufffd\ufffd\u7e73\u7814\ufffd(1(\u5e7b\u922b\u7e73\u7814*");
                AdapterLogUtils.e(TAG, msg);
                this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), msg));
                return;
            }

            boolean isExpressAdBool = isExpressAdStr.equals(StringDecryptor.decrypt("2"));
            this.isExpressAd = isExpressAdBool;
            // The loader passes itself twice into the constructor. The adapter's results return
            // through onNativeAdLoadSuccess or onNativeAdFailToLoad.
            this.absWmNativeAdData = this.isExpressAd?new NativeExpressAdapter(this.applicationContext, this, this):new NativePotAdapter(this.applicationContext, this, this);
            BaseNativeAdapter baseNativeAdData = this.absWmNativeAdData;
            if(baseNativeAdData != null) {
                // The slot id and both maps are handed to the adapter unchanged.
                baseNativeAdData.load(this.adSlotId, extras, localExtras);
            } else {
                String msg = StringDecryptor.decrypt("obujwfFyqsftt!mpbeBe!gbjm-bctXnObujwfBeEbub!jt!ovmm");
                AdapterLogUtils.e(TAG, msg);
                this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), msg));
            }
        } catch (Throwable t) {
            String errorMsg = StringDecryptor.decrypt("obujwfFyqsftt!mpbeBe!gbjm-") + t;
            AdapterLogUtils.e(TAG, errorMsg);
            this.callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), errorMsg));
        }

    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        // A null result is ignored. A loss is only logged, and only a win is forwarded to the
        // current adapter.
        if(result != null) {
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("opujgzCjeejohSftvmu-jtXjo>") + result.isWin + StringDecryptor.decrypt("-qsjdf>") + result.winEcpm);
            BaseNativeAdapter adData = this.absWmNativeAdData;
            if(adData != null && result.isWin) {
                // parseDouble throws on a null or non-numeric winEcpm, and this method has no
                // catch, so the exception reaches the caller.
                adData.sendWinNotification(Double.parseDouble(result.winEcpm));
            }
        }

    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError error) {
        // error must be non-null, because its getters run before it is forwarded unchanged to
        // callLoadFail.
        AdapterLogUtils.e(TAG, StringDecryptor.decrypt("obujwf!poObujwfBeGbjmUpMpbe-") + error.getErrorCode() + StringDecryptor.decrypt("-") + error.getMessage() + StringDecryptor.decrypt("-") + error.getExtraErrorCode());
        this.callLoadFail(error);
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMCustomNativeAdData> nativeADDataList, Object ecpm) {
        try {
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("\ufffd\ufffd\u648b\u62e1\u9fbe\u7251\u62e0-") + ecpm);
            // With bidding type 1 the bid price is reported before the load success. When ecpm is
            // null the price string is the default from StringDecryptor.decrypt("1"). Otherwise it
            // is String.valueOf(ecpm), so a Double 12.5 gives "12.5".
            if(this.getBiddingType() == 1) {
                String e = StringDecryptor.decrypt("1");
                if(ecpm != null) {
                    e = String.valueOf(ecpm);
                }

                this.callLoadBiddingSuccess(new BidPrice(e));
            }

            this.callLoadSuccess(nativeADDataList);
        } catch (Throwable t) {
            // An exception here is only logged. No callLoadFail follows, so a throw after the
            // bidding call leaves the success unreported.
            AdapterLogUtils.e(TAG, StringDecryptor.decrypt("obujwfFyqsftt!poObujwfBeMpbeTvddftt!gbjm-") + t);
        }

    }
}
