/*
 * Bridges the Kuaishou splash SDK to the mediation layer's custom splash adapter. loadAd builds a
 * KsScene from the server-provided placement id and asks the Kuaishou load manager for an ad, with
 * this object as the load listener. The load callbacks store the ad and a readiness flag, and for
 * bidding type 1 report the ad's own eCPM before signalling success. showAd puts the ad's view
 * into the caller's container and registers this object as the interaction listener, so show,
 * click, skip and end events reach the mediation callbacks. Bidding outcomes are pushed back onto
 * the stored ad.
 */
package com.velrilio.kuaishou;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

/**
 * 快手开屏适配器
 */

public class SplashAdAdapter extends WMCustomSplashAdapter implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Log tag prefixed with the network name, giving "kuaishou.SplashAdAdapter".
     */
    private static final String TAG = "kuaishou."+SplashAdAdapter.class.getSimpleName();
    /**
     * Loaded ad, set by onSplashScreenAdLoad and cleared by destroyAd.
     */
    private KsSplashScreenAd ksSplashScreenAd;
    private String placementId;
    /**
     * Set true by a load callback and cleared by loadAd and showAd; isReady() needs both this flag
     * and a non-null ad.
     */
    private boolean isReady;

    @Override
    public void destroyAd() {
        // Dropping the reference makes isReady() false and getChannelObject() return null, so a
        // show after destroy reports not-ready.
        super.destroyAd();
        if (ksSplashScreenAd != null) {
            ksSplashScreenAd = null;
        }
    }

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        return AdapterProxy.getBiddingToken(context,localExtra,serverExtra);
    }

    @Override
    public Object getChannelObject() {
        return ksSplashScreenAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        Map<String,Object> mediaExtraOption;
        if (ksSplashScreenAd!=null){
            // Once an ad is loaded, the extras are built by getRequestId from the ad's media extra
            // info; before that the base class defaults are returned.
            mediaExtraOption = AdapterProxy.getRequestId(ksSplashScreenAd.getMediaExtraInfo());
        }else {
            mediaExtraOption = super.getMediaExtraOption();
        }
        return mediaExtraOption;
    }

    @Override
    public boolean isReady() {
        // Both checks are needed because onSplashScreenAdLoad sets the flag even when it receives
        // a null ad.
        return ksSplashScreenAd != null && isReady;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // Cleared first so the previous ad cannot be shown while this request is in flight.
            isReady = false;
            // A missing placementId is null here, so the endsWith call below throws and the catch
            // reports code 142 instead of the empty-id path.
            placementId = (String) serverExtra.get("placementId");
            // 去掉代码位末尾的 L/l 后缀
            if (placementId.endsWith("L")||placementId.endsWith("l")){
                // Only one trailing character is removed: "12345L" becomes "12345", and an id of
                // just "L" becomes empty, which the check below rejects.
                placementId = placementId.substring(0,placementId.length()-1);
            }
            LogFactory.getLogger().i(TAG, () -> "loadAd:" + placementId);
            // An empty id is reported as a load failure with internal code 141, and the SDK is
            // never called.
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(error.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(error.getErrorCode(),error.getExtraErrorCode(), error.getMessage()));
                return;
            }

            KsScene.Builder builder = new KsScene.Builder(NumberUtils.parseLong(placementId));
            // For bidding type 0 the scene carries the string from getHbResponseStr; other types
            // load without it.
            if (getBiddingType() == 0 ){
                builder.setBidResponseV2(getHbResponseStr());
            }
            // Results arrive asynchronously through onSplashScreenAdLoad, onError and
            // onRequestResult on this object.
            KsAdSDK.getLoadManager().loadSplashScreenAd(builder.build(), this);
        } catch (Exception e) {
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            error.setMessage(error.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(error.getErrorCode(),error.getExtraErrorCode(), error.getMessage()));
        }

    }

    @Override
    public void notifyBiddingResult(WMBidResult winnerInfo) {
        // With no loaded ad there is nothing to report the outcome to, so the result is dropped.
        if(ksSplashScreenAd == null){
            return;
        }
        // A win sets the second price and win type on the ad; a loss reports the exposure-failure
        // reason to it.
        AdapterProxy.notifyBiddingResult(winnerInfo, new AdapterProxy.BidResultCallback() {
            @Override
            public void onWin(long secondPrice, long notificationWinType) {
                ksSplashScreenAd.setBidEcpm(secondPrice, notificationWinType);
            }

            @Override
            public void onLose(int losReason, AdExposureFailedReason adExposureFailedReason) {
                ksSplashScreenAd.reportAdExposureFailed(losReason, adExposureFailedReason);
            }
        });
    }

    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG, () -> "onAdClicked");
        callSplashAdClick();
    }

    @Override
    public void onAdShowEnd() {
        LogFactory.getLogger().i(TAG, () -> "onAdShowEnd");
        callSplashAdClosed();
    }

    @Override
    public void onAdShowError(int code, String msg) {
        LogFactory.getLogger().i(TAG, () -> "onAdShowError: " + code + "; " + msg);
        TBError error = TBError.ERROR_ADN_SHOW.copy();
        // The SDK code and message are appended to the text; code 3 with message "x" adds ";
        // onAdShowError: 3; x".
        error.setMessage(error.getMessage() + String.format("; onAdShowError: %d; %s", code, msg));
        callSplashAdShowError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onAdShowStart() {
        LogFactory.getLogger().i(TAG, () -> "onAdShowStart");
        callSplashAdShow();
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        LogFactory.getLogger().i(TAG, () -> "onDownloadTipsDialogCancel");
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        LogFactory.getLogger().i(TAG, () -> "onDownloadTipsDialogDismiss");
    }

    @Override
    public void onDownloadTipsDialogShow() {
        LogFactory.getLogger().i(TAG, () -> "onDownloadTipsDialogShow");
    }

    @Override
    public void onError(int code, String msg) {
        LogFactory.getLogger().i(TAG, () -> "onError: " + code + ":" + msg);
        // Load errors pass the SDK code and message through unchanged.
        callLoadFail(new WMAdapterError(code, msg));
    }

    @Override
    public void onRequestResult(int adNumber) {
        // Only logged; success or failure is reported by the load and error callbacks.
        LogFactory.getLogger().i(TAG, () -> "onRequestResult: "+adNumber);
    }

    @Override
    public void onSkippedAd() {
        LogFactory.getLogger().i(TAG, () -> "onSkippedAd");
        callSplashAdSkipped();
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        LogFactory.getLogger().i(TAG, () -> "onSplashScreenAdLoad: "+ksSplashScreenAd );
        this.ksSplashScreenAd = ksSplashScreenAd;
        this.isReady = true;
        // Only bidding type 1 reports a price at load time, taken from the ad's eCPM as a string,
        // for example 150 becomes "150".
        if (ksSplashScreenAd!=null&&getBiddingType()==1){
            // 获取实际返回价格
            int ecpm = ksSplashScreenAd.getECPM();
            callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));

        }
            // Called whether or not a price was reported and even if the ad is null.
            callLoadSuccess();
    }

    @Override
    public void showAd(ViewGroup container, Map<String, Object> bidInfo) {
        try {
            LogFactory.getLogger().i(TAG, () -> "showAd:" + placementId);
            if (isReady()) {
                try {
                    // For bidding type 0 the price comes from the caller's "eCpm" entry and is set
                    // with win type 0; failures here are only printed, so the ad is still shown.
                    if (getBiddingType()==0){
                        Object eCpm = bidInfo.get("eCpm");
                        if(eCpm != null){
                            ksSplashScreenAd.setBidEcpm(NumberUtils.parseLong(eCpm),0);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Passing this as the listener routes the ad's show, click, skip, end and
                // download-dialog events to this adapter.
                View view = ksSplashScreenAd.getView(container.getContext(),this);
                // The container is cleared first so the splash view, sized to fill it, is its only
                // child.
                container.removeAllViews();
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(view);

            } else {
                TBError error = TBError.ERROR_ADN_NOT_READY;
                callSplashAdShowError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
            }
            // Cleared after every attempt, so a loaded ad is shown at most once and a second
            // showAd reports not-ready.
            isReady = false;
        } catch (Exception e) {
            TBError error = TBError.ERROR_ADN_SHOW.copy();
            error.setInternalCode(163);
            error.setMessage(error.getMessage() + "; 渠道展示崩溃异常");
            error.setInternalMsg(e.getMessage());
            callSplashAdShowError(new WMAdapterError(error.getErrorCode(), String.valueOf(error.getInternalCode()), error.getMessage()));

        }
    }
}
