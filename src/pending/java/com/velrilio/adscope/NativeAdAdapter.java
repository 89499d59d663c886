/*
 * Adapts a third-party native ad SDK to the framework's custom native adapter by delegating to a
 * BzNativeAd chosen in loadAd: a BzNativeExpressAd for native ad type 0, a BzNativeUnifiedAd for
 * type 1. Both take this class as adapter and as listener, so their results return through
 * onNativeAdLoadSuccess and onNativeAdFailToLoad, which forward to callLoadSuccess or
 * callLoadFail. Every query, lifecycle and bidding method reads the shared nativeAd field. While
 * it is null, each one falls back to the base class, returns false, or does nothing.
 */
package com.velrilio.adscope;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

/**
 * 抽象三方广告对象
 */
public class NativeAdAdapter extends WMCustomNativeAdapter implements BzNativeAd.AdListener {

    private static final String TAG = "adscope." + NativeAdAdapter.class.getSimpleName();

    /**
     * Reassigned by each load of a supported type and cleared by destroyAd.
     */
    private BzNativeAd nativeAd;
    /**
     * Used only in logging.
     */
    private String placementId;


    /**
     * 销毁广告
     */
    @Override
    public void destroyAd() {
        // The base class is torn down before the delegate, and the field is then cleared so
        // isReady and isExpressRender return false.
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroyAd();
            nativeAd = null;
        }
    }

    /**
     * 获取竞价 token
     */
    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> tbAds, Map<String, Object> biddingExt) {
        return AdapterProxy.getBiddingToken(context, tbAds, biddingExt);
    }


    @Override
    public Object getChannelObject() {
        if (nativeAd != null) {
            // Returns the SDK object of whichever implementation was loaded; before that, it
            // returns the base class result.
            return nativeAd.getChannelObject();
        }
        return super.getChannelObject();
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (nativeAd != null) {
            return nativeAd.getMediaExtraOption();
        }
        return super.getMediaExtraOption();
    }

    @Override
    public boolean isExpressRender() {
        return nativeAd != null && nativeAd.isExpressRender();
    }

    @Override
    public boolean isReady() {
        return nativeAd != null && nativeAd.isReady();
    }


    @Override
    public void loadAd(Context context, Map<String, Object> tbAds, Map<String, Object> serverExt) {

        try {
            // A non-String value throws ClassCastException, which the outer catch reports with
            // internal code 142.
            placementId = (String) serverExt.get("placementId");
            // The subtype is only logged; the choice of implementation rests on nativeAdType
            // alone.
            int nativeSubType = getNativeSubType();
            int nativeAdType = getNativeAdType();
            LogFactory.getLogger().i(TAG, () -> "loadAd: " + placementId + "; " + nativeSubType + "; " + nativeAdType);
            if (TextUtils.isEmpty(placementId)) {
                //获取三方渠道代码位等参数为空
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(141);
                tbError.setMessage(tbError.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
                return;
            }

            // Each implementation is created and then loaded with the full tbAds and serverExt
            // maps, so parsing of the extras is left to it.
            if (nativeAdType == 0) {
                nativeAd = new BzNativeExpressAd(this, this);
                nativeAd.loadAd(context, placementId, tbAds, serverExt);
            } else if (nativeAdType == 1) {
                nativeAd = new BzNativeUnifiedAd(this, this);
                nativeAd.loadAd(context, placementId, tbAds, serverExt);
            } else {
                //不支持的广告位子类型
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(144);
                tbError.setMessage(tbError.getMessage() + ": 下发广告位子类型不支持");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
            }


        } catch (Throwable e) {

            // Any throwable during creation or loading becomes a load failure with internal code
            // 142 and the exception message appended.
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
            if (nativeAd == null) {
                return;
            }
            Map map = AdapterProxy.buildBiddingInfo(bidResult);
            LogFactory.getLogger().d(TAG, () -> {
                return "notifyBiddingResult map: " + map;
            });
            // Deciding between win and loss is left to the implementation, which receives both the
            // raw result and the built map.
            nativeAd.notifyBiddingResult(bidResult, map);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError wmAdapterError) {
        LogFactory.getLogger().i(TAG, () -> "onNativeAdFailToLoad:" + wmAdapterError.toString());
        callLoadFail(wmAdapterError);
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMCustomNativeAdData> list, Object biddingResult) {

        LogFactory.getLogger().i(TAG, () -> "onNativeAdLoadSuccess:" + biddingResult);

        // For bidding type 1 the price object from the implementation is reported through its
        // string form, with "0" when it is null, so 200 gives BidPrice("200"). The bid price is
        // reported before the ad list.
        if (getBiddingType() == 1) {  //竞价广告时的调用
            String price = "0";
            if (biddingResult != null) {
                price = String.valueOf(biddingResult);
            }
            callLoadBiddingSuccess(new BidPrice(price));
        }
        callLoadSuccess(list);

    }

    @Override
    public void onPause(Activity activity) {
        // The base class is paused before the delegate; onResume follows the same order.
        super.onPause(activity);
        if (nativeAd != null) {
            nativeAd.onPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (nativeAd != null) {
            nativeAd.onResume(activity);
        }
    }
}
