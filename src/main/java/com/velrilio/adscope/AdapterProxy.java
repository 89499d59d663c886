package com.velrilio.adscope;

import android.content.Context;
import android.text.TextUtils;

import com.beizi.fusion.BeiZis;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Initializes the AdScope (BeiZi) SDK with the channel's app id, and holds the bidding helpers
 * the AdScope adapters share.
 */
public class AdapterProxy extends WMCustomAdapterProxy {

    private static final String TAG = "adscope.AdapterProxy";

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
            BeiZis.init(context, appId);
            callInitSuccess();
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
        return BeiZis.getSdkVersion();
    }

    /**
     * The AdScope SDK gives no bidding token here, so there is none to send.
     */
    public static Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        return null;
    }

    /**
     * A win carries the winning and the highest losing price; a loss carries the winning price
     * and the winner.
     */
    public static Map<String, Object> buildBiddingInfo(WMBidResult result) {
        Map<String, Object> map = new HashMap<>();
        if (result == null) {
            return map;
        }
        if (result.isWin) {
            map.put("winPrice", result.winEcpm);
            map.put("highestLossPrice", result.lossEcpm);
        } else {
            map.put("winPrice", result.winEcpm);
            map.put("adnId", result.winChannel);
        }
        return map;
    }
}
