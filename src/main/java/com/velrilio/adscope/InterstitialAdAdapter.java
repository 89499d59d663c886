/*
 * Adapts a third-party interstitial ad SDK to the framework's custom interstitial adapter. loadAd
 * reads the placement and timeout from the server extras, then builds and loads the channel
 * InterstitialAd. The listener callbacks this class implements pass load, show, click and close
 * events back through the framework's call* methods. The channel ad lives in one field that
 * isReady, showAd, notifyBiddingResult and destroyAd all read, so those methods do nothing useful
 * until loadAd has created it.
 */
package com.velrilio.adscope;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 抽象三方广告对象
 */
public class InterstitialAdAdapter extends WMCustomInterstitialAdapter implements InterstitialAdListener {

    private static final String TAG = "adscope." + InterstitialAdAdapter.class.getSimpleName();
    /**
     * Created in loadAd and set back to null in destroyAd; every method that uses it checks it for
     * null first.
     */
    private InterstitialAd bzExpressInterstitialAd;

    /**
     * Kept after loadAd only so that showAd can log it.
     */
    private String placementId;


    /**
     * 销毁广告
     */
    @Override
    public void destroyAd() {
        // The base class is torn down first; the channel ad is then destroyed and the field
        // cleared, so isReady returns false afterwards.
        super.destroyAd();
        if (bzExpressInterstitialAd != null) {
            bzExpressInterstitialAd.destroy();
            bzExpressInterstitialAd = null;
        }
    }

    /**
     * 获取竞价 token
     */
    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> tbAds, Map<String, Object> biddingExt) {
        // Token building is shared with the native adapter through AdapterProxy, which receives
        // the arguments unchanged.
        return AdapterProxy.getBiddingToken(context, tbAds, biddingExt);
    }


    @Override
    public Object getChannelObject() {
        // Returns null until loadAd has created the ad, and again after destroyAd.
        return bzExpressInterstitialAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return super.getMediaExtraOption();
    }

    @Override
    public boolean isReady() {
        // Needs both an existing channel ad and the SDK's own loaded flag, so an ad that is still
        // loading reports false.
        return bzExpressInterstitialAd != null && bzExpressInterstitialAd.isLoaded();
    }


    @Override
    public void loadAd(Context context, Map<String, Object> tbAds, Map<String, Object> serverExt) {
        try {
            // A non-String value here throws ClassCastException, which the outer catch turns into
            // a load failure with internal code 142.
            placementId = (String) serverExt.get("placementId");
            int interstitialAdType = getInterstitialAdType();
            LogFactory.getLogger().i(TAG, () -> "loadAd: " + placementId + ":" + interstitialAdType);

            if (TextUtils.isEmpty(placementId)) {
                //获取三方渠道代码位等参数为空
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(141);
                tbError.setMessage(tbError.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
                return;
            }

            // Only interstitial subtypes 0 and 2 are loaded; any other value goes to the else
            // branch and fails with internal code 144.
            if (interstitialAdType == 0 ||
                    interstitialAdType == 2) {
                // Timeout in seconds, defaulting to 5.
                int bidTimeout = 5;
                // When any bidding type other than -1 is set, the framework's bid timeout is used.
                // Otherwise load_timeout from the server extras replaces the default, parsed from
                // its string form, so "8" gives 8 seconds.
                if (getBiddingType() != -1) {  // 使用竞价超时时长
                    bidTimeout = getBidTimeout();
                } else {  // 使用下发的加载超时时长
                    try {
                        Object mediaObj = serverExt.get("load_timeout");
                        if (mediaObj != null) {
                            bidTimeout = NumberUtils.parseInt(String.valueOf(mediaObj));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A zero or negative result from either source falls back to 5 seconds; for
                // example, a load_timeout of "0" ends up as 5000 ms.
                if (bidTimeout <= 0) { //超时时长设置异常时兜底设置
                    bidTimeout = 5;
                }
                // The SDK takes milliseconds, so a 3 second timeout becomes 3000; the long literal
                // keeps the multiplication in long arithmetic.
                bzExpressInterstitialAd = new InterstitialAd(context, placementId, this, 1000L * bidTimeout);

                // Template version defaults to 1 and is replaced by adTemplateType from the
                // extras; on a parse error the exception is printed and the default kept.
                int adTemplateType = 1;
                try {
                    Object adTemplateTypeObj = serverExt.get("adTemplateType");
                    if (adTemplateTypeObj != null) {
                        adTemplateType = NumberUtils.parseInt(adTemplateTypeObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For bidding type 0 the framework's header-bidding response string is handed to
                // the SDK before the template version is set and loading starts.
                if (getBiddingType() == 0) {
                    bzExpressInterstitialAd.setBidResponse(getHbResponseStr());
                }

                bzExpressInterstitialAd.setAdVersion(adTemplateType);
                // The result arrives later through onAdLoaded or onAdFailed.
                bzExpressInterstitialAd.loadAd();
            } else {
                //不支持的广告位子类型
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(144);
                tbError.setMessage(tbError.getMessage() + ": 下发广告位子类型不支持");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
            }


        } catch (Throwable e) {

            // Any throwable from the steps above, including the SDK constructor or loadAd, becomes
            // a load failure with internal code 142 and the exception message appended, instead of
            // reaching the framework.
            e.printStackTrace();
            //出现异常
            TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(142);
            tbError.setMessage(tbError.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));

        }

    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        try {
            LogFactory.getLogger().i(TAG, () -> {
                return "notifyBiddingResult: " + bidResult.isWin + ":" + bidResult.winEcpm;
            });
            // Bidding results that arrive before the ad exists, or after destroyAd, are ignored.
            if (bzExpressInterstitialAd == null) {
                return;
            }
            // The same info map is sent whether the bid won or lost; only the SDK notification
            // method differs.
            Map map = AdapterProxy.buildBiddingInfo(bidResult);
            LogFactory.getLogger().d(TAG, () -> {
                return "notifyBiddingResult map: " + map;
            });
            if (bidResult.isWin) {
                bzExpressInterstitialAd.sendWinNotificationWithInfo(map);
            } else {
                bzExpressInterstitialAd.sendLossNotificationWithInfo(map);
            }

        } catch (Throwable e) {
            // Exceptions are only printed, so a failing notification never reaches the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClick() {
        LogFactory.getLogger().i(TAG, () -> "onAdClick");
        callVideoAdClick();

    }

    @Override
    public void onAdClosed() {
        LogFactory.getLogger().i(TAG, () -> "onAdClosed");
        callVideoAdClosed();
    }


    @Override
    public void onAdFailed(int code) {
        LogFactory.getLogger().i(TAG, () -> "onAdFailed: " + code);
        // Keeps the SDK's numeric code but uses the generic load-error message text.
        callLoadFail(new WMAdapterError(code, TBError.ERROR_ADN_LOAD.getMessage()));


    }

    @Override
    public void onAdLoaded() {
        LogFactory.getLogger().i(TAG, () -> "onAdLoaded");
        // The eCPM stays 0 if the ad field was cleared before this callback ran.
        int ecpm = 0;
        if (bzExpressInterstitialAd != null) {
            ecpm = bzExpressInterstitialAd.getECPM();
        }
        // Only bidding type 1 reports the SDK eCPM as the bid price, so 150 becomes
        // BidPrice("150"); this happens before callLoadSuccess.
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
        }
        callLoadSuccess();
    }

    @Override
    public void onAdShown() {
        LogFactory.getLogger().i(TAG, () -> "onAdShown");
        callVideoAdShow();
    }


    @Override
    public void showAd(Activity activity, HashMap<String, String> tbShowConf, Map<String, Object> customShowConf) {

        try {
            LogFactory.getLogger().i(TAG, () -> "showAd: " + placementId);

            // Showing an ad that is missing or not yet loaded is reported as a play error with the
            // not-ready error, rather than thrown.
            if (isReady()) {
                bzExpressInterstitialAd.showAd(activity);
            } else {
                //渠道未准备好
                TBError tbError = TBError.ERROR_ADN_NOT_READY.copy();
                callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), tbError.getMessage()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            //出现异常
            TBError tbError = TBError.ERROR_ADN_SHOW.copy();
            tbError.setInternalCode(163);
            tbError.setMessage(tbError.getMessage() + "; 渠道展示崩溃异常");
            tbError.setInternalMsg(e.getMessage());
            // Unlike the load-failure paths, the second argument here is the internal code as a
            // string, "163".
            WMAdapterError wmAdapterError = new WMAdapterError(tbError.getErrorCode(), String.valueOf(tbError.getInternalCode()), tbError.getMessage());
            callVideoAdPlayError(wmAdapterError);
        }

    }
}
