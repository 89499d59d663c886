/*
 * Loads native ads through KsAdSDK by choosing a helper, KsNativeAdDraw, KsNativeAdExpress or
 * KsNativeAdUnified, from the host's native ad type and subtype, then letting that helper run the
 * load with a scene builder prepared here. Each helper gets this adapter in both constructor
 * arguments, and this adapter, as KsNativeAd.AdListener, receives onNativeAdLoadSuccess or
 * onNativeAdFailToLoad. Readiness, channel object, media extras, bidding results and destruction
 * are delegated to the stored helper, falling back to base-class behaviour or doing nothing when
 * none exists.
 */
package com.velrilio.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.NativeAdExtraData;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

/**
 * KS 原生广告自定义子类
 *
 */

public class NativeAdAdapter extends WMCustomNativeAdapter implements KsNativeAd.AdListener {

    private static final String TAG = "kuaishou.NativeAdAdapter";

    /**
     * Helper chosen in loadAd; null before the first load and after destroyAd.
     */
    private KsNativeAd ksNativeAd;
    private String placementId;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // A non-String value makes the cast throw and a missing one makes endsWith throw, both
            // ending in the catch with internal code 142; a single trailing 'L' or 'l' is then
            // dropped, e.g. "12345L" to "12345".
            placementId = (String) serverExtra.get("placementId");
            if (placementId.endsWith("L") || placementId.endsWith("l")) {
                placementId = placementId.substring(0, placementId.length() - 1);
            }

            int nativeSubType = getNativeSubType();
            int nativeAdType = getNativeAdType();
            LogFactory.getLogger().i(TAG, () -> "loadAd: " + placementId + "; " + nativeSubType + "; " + nativeAdType);

            if (TextUtils.isEmpty(placementId)) {
                // 没有传入 posId/slotId
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(141);
                tbError.setMessage(tbError.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
                return;
            }

            // 0: 模板渲染（1 模板，2 Draw），1: 自渲染
            if (nativeAdType == 0) {
                if (nativeSubType == 2) {
                    ksNativeAd = new KsNativeAdDraw(this, this);
                } else if (nativeSubType == 1) {
                    ksNativeAd = new KsNativeAdExpress(this, this);
                }
            } else if (nativeAdType == 1) {
                ksNativeAd = new KsNativeAdUnified(this, this);
            }
            // 广告位子类型不支持
            if (ksNativeAd == null) {
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(144);
                tbError.setMessage(tbError.getMessage() + ": 下发广告位子类型不支持");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
                return;
            }

            KsScene.Builder mSceneBuilder = new KsScene.Builder(NumberUtils.parseLong(placementId));
            // Bidding type 0 requests exactly one ad; other types request the host's getAdCount.
            if (getBiddingType() == 0) {
                mSceneBuilder.adNum(1);
                // 开启竞价
                mSceneBuilder.setBidResponseV2(getHbResponseStr());
            } else {
                mSceneBuilder.adNum(getAdCount());
            }
            NativeAdExtraData extraData = new NativeAdExtraData();
            // Shake interaction is switched on for every request that reaches this point.
            extraData.setEnableShake(true);
            mSceneBuilder.setNativeAdExtraData(extraData);
            // The helper receives the builder rather than a built scene, along with both extras,
            // and reports back through the listener methods below.
            ksNativeAd.loadAd(mSceneBuilder, context, localExtra, serverExtra);
        } catch (Throwable e) {
            TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(142);
            tbError.setMessage(tbError.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        try {
            LogFactory.getLogger().i(TAG, () -> "notifyBiddingResult: " + result.isWin + ":" + result.winEcpm);
            // Forwarded only when both a helper and a result exist; any exception from the helper
            // is printed and swallowed.
            if (ksNativeAd != null && result != null) {
                ksNativeAd.notifyBiddingResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs first, then the helper is destroyed and dropped, so isReady returns
        // false afterwards.
        super.destroyAd();
        if (ksNativeAd != null) {
            ksNativeAd.destroyAd();
            ksNativeAd = null;
        }
    }

    @Override
    public boolean isReady() {
        return ksNativeAd != null && ksNativeAd.isReady();
    }

    @Override
    public Object getChannelObject() {
        if (ksNativeAd != null) {
            return ksNativeAd.getChannelObject();
        }
        return super.getChannelObject();
    }

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra,
                                               Map<String, Object> serverExtra) {
        return AdapterProxy.getBiddingToken(context, localExtra, serverExtra);
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (ksNativeAd != null) {
            return ksNativeAd.getMediaExtraOption();
        } else {
            return super.getMediaExtraOption();
        }
    }

    @Override
    public boolean isExpressRender() {
        // Returns false whichever helper was chosen, including the express and draw ones.
        return false;
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMCustomNativeAdData> adList, String cpm) {
        LogFactory.getLogger().i(TAG, () -> "onNativeAdLoadSuccess: " + cpm);
        // Under bidding type 1 the helper's cpm string is reported as the bid price before the
        // ads, e.g. cpm "120" becomes BidPrice("120").
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(cpm));
        }
        callLoadSuccess(adList);
    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError adapterError) {
        LogFactory.getLogger().i(TAG, () -> "onNativeAdFailToLoad:" + adapterError);
        // The helper's error is forwarded unchanged.
        callLoadFail(adapterError);
    }

}
