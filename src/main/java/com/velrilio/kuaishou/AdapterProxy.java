package com.velrilio.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Initializes the Kuaishou SDK with the channel's app id, and holds the helpers the Kuaishou
 * adapters share for bidding and request ids.
 */
public class AdapterProxy extends WMCustomAdapterProxy {

    private static final String TAG = "kuaishou.AdapterProxy";

    /**
     * Tells a loaded Kuaishou ad how a bidding round ended: a win passes the winning and second
     * price, a loss passes the winner's price and the reason.
     */
    public interface BidResultCallback {
        void onWin(long winECPM, long secondECPM);

        void onLose(int winEcpm, AdExposureFailedReason adExposureFailedReason);
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> serverExtras) {
        try {
            String appId = (String) serverExtras.get("appId");
            LogFactory.getLogger().i(TAG, () -> "initializeADN: " + appId);
            if (TextUtils.isEmpty(appId)) {
                TBError error = TBError.ERROR_ADN_INIT.copy();
                error.setMessage(error.getMessage() + "; 渠道AppId为空");
                callInitFail(error.getErrorCode(), error.getMessage());
                return;
            }
            callInitBefore(null);
            if (KsAdSDK.init(context, appId)) {
                callInitSuccess();
            } else {
                TBError error = TBError.ERROR_ADN_INIT.copy();
                callInitFail(error.getErrorCode(), error.getMessage());
            }
        } catch (Throwable e) {
            TBError error = TBError.ERROR_ADN_INIT.copy();
            error.setMessage(error.getMessage() + "; 渠道初始化崩溃异常");
            error.setInternalMsg(e.getMessage());
            callInitFail(error.getErrorCode(), error.getMessage());
        }
    }

    @Override
    public void notifyPrivacyStatusChange() {
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    /**
     * The Kuaishou SDK gives no bidding token here, so there is none to send.
     */
    public static Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        return null;
    }

    /**
     * A non-String request_id becomes ""; a null map returns null.
     */
    public static Map<String, Object> getRequestId(Map<String, Object> mediaExtraInfo) {
        if (mediaExtraInfo == null) {
            return null;
        }
        Map<String, Object> mediaExtra = new HashMap<>();
        Object o = mediaExtraInfo.get("request_id");
        mediaExtra.put("request_id", o instanceof String ? o : "");
        return mediaExtra;
    }

    public static void notifyBiddingResult(WMBidResult result, BidResultCallback callback) {
        try {
            if (result == null || callback == null) {
                return;
            }
            if (result.isWin) {
                callback.onWin(NumberUtils.parseLong(result.winEcpm), NumberUtils.parseLong(result.lossEcpm));
            } else {
                int winEcpm = NumberUtils.parseInt(result.winEcpm);
                callback.onLose(winEcpm, new AdExposureFailedReason().setWinEcpm(winEcpm).setAdnName(result.winChannel));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
