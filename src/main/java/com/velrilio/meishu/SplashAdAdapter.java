/*
 * Connects a third-party splash SDK to the host mediation framework using a load, ready, show
 * flow. loadAd checks the server placement id, sizes the slot from the local width and height
 * extras or the real screen size, reads a timeout in seconds from the server extras, and starts a
 * SplashAdLoader with this object as listener. onAdReady stores the splash ad, registers for
 * interaction events, reports a bid price in bidding mode and signals load success, and showAd
 * then attaches the ad to the caller's container. Click, exposure and close events go to framework
 * callbacks; present, skip, tick and time-over events are only logged.
 */
package com.velrilio.meishu;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdEventListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.common.util.UIUtils;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

public class SplashAdAdapter extends WMCustomSplashAdapter implements SplashAdEventListener, InteractionListener {

    private static final String TAG = "meishu.SplashAdAdapter";

    /**
     * Created in loadAd and kept until destroyAd so the loader can be destroyed.
     */
    private SplashAdLoader msSplashAdLoader;
    /**
     * Stays null until onAdReady receives a non-null ad; read by isReady, showAd and
     * getChannelObject.
     */
    private ISplashAd msSplashAd;
    /**
     * Saved by loadAd so that the log line in showAd can include it.
     */
    private String placementId;

    /**
     * 销毁广告的方法，释放三方广告对象及加载器
     */
    @Override
    public void destroyAd() {
        // Lets the base adapter clean up first, then detaches this adapter as listener before
        // dropping the ad reference and destroying the loader.
        super.destroyAd();
        if (msSplashAd != null) {
            msSplashAd.setInteractionListener(null);
            msSplashAd = null;
        }
        if (msSplashAdLoader != null) {
            msSplashAdLoader.destroy();
            msSplashAdLoader = null;
        }
    }

    /**
     * 获取三方广告对象，返回三方广告 SDK 的广告对象
     */
    @Override
    public Object getChannelObject() {
        return msSplashAd;
    }

    /**
     * 返回 true 代表广告可展示;返回 false 代表广告不可展示
     */
    @Override
    public boolean isReady() {
        // The null check comes first, so an adapter whose load never succeeded, or that was
        // destroyed, reports not ready without calling into the SDK.
        return msSplashAd != null && msSplashAd.isAdValid();
    }

    /**
     * 返回媒体方额外参数
     *
     * @return Map : 媒体方额外参数
     */
    @Override
    public Map<String, Object> getMediaExtraOption() {
        return super.getMediaExtraOption();
    }

    /**
     * 加载广告的方法
     *
     * @param context           上下文
     * @param localExtras       本地的 Map
     * @param serverExtras      服务器下发的 Map
     */
    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            // A missing extras map or a non-string value throws here, and the outer catch turns
            // that into a load failure.
            placementId = (String) serverExtras.get("placementId"); // 获取三方代码位
            LogFactory.getLogger().i(TAG, () -> "loadAd: " + placementId);

            //代码位为空时直接回调加载失败
            if (TextUtils.isEmpty(placementId)) {
                // A null or empty id fails at once and returns before any sizing or SDK work.
                TBError copy = TBError.ERROR_ADN_LOAD.copy();
                copy.setInternalCode(141);
                copy.setMessage(copy.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
                return;
            }

            // The real screen size is the fallback; the local extras override it only with
            // non-zero values.
            int adWidth = UIUtils.getRealWidth(context);
            int adHeight = UIUtils.getRealHeight(context);
            // The default of 5 seconds applies when the server sends no load_timeout.
            int loadTimeOut = 5;
            try {
                //尝试获取本地传入的广告宽高，未设置或为 0 时使用屏幕宽高
                int localWidth = localExtras.get("ad_key_width") == null ? 0 : (int) localExtras.get("ad_key_width");
                if (localWidth != 0) {
                    adWidth = NumberUtils.parseInt(String.valueOf(localWidth));
                }
                int localHeight = localExtras.get("ad_key_height") == null ? 0 : (int) localExtras.get("ad_key_height");
                if (localHeight != 0) {
                    adHeight = NumberUtils.parseInt(String.valueOf(localHeight));
                }

                Object timeOutObj = serverExtras.get("load_timeout");
                if (timeOutObj != null) {
                    // Any non-null value is turned into its string form and parsed by
                    // NumberUtils.parseInt, so the server may send either a number or a numeric
                    // string.
                    loadTimeOut = NumberUtils.parseInt(String.valueOf(timeOutObj));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Requests one ad at the computed size, with the skip button left visible.
            MsAdSlot msAdSlot = new MsAdSlot.Builder()
                    .setPid(placementId)
                    .setFetchCount(1)
                    .setWidth(adWidth)
                    .setHeight(adHeight)
                    .setIsHideSkipBtn(false)
                    .build();
            // 超时时间以秒配置，加载器使用毫秒
            msSplashAdLoader = new SplashAdLoader(context, msAdSlot, this, loadTimeOut*1000);
            // With the default timeout the loader is given 5 * 1000 = 5000 ms; the outcome arrives
            // later through onAdReady or onAdError.
            msSplashAdLoader.loadAd();
        } catch (Throwable t) {
            t.printStackTrace();
            // Any throwable from reading the extras, sizing, or the loader constructor or load
            // call is reported as a load failure instead of reaching the caller.
            TBError copy = TBError.ERROR_ADN_LOAD.copy();
            copy.setInternalCode(142);
            copy.setMessage(copy.getMessage() + ": 调用三方 load 方法异常崩溃: " + t.getMessage());
            callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult wmBidResult) {
        // 此处仅记录竞价结果
        try {
            // Wrapped so that any exception while logging the result is swallowed inside the
            // callback.
            LogFactory.getLogger().i(TAG, () -> "notifyBiddingResult: " + wmBidResult.isWin + ":" + wmBidResult.winEcpm);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG, () -> "onAdClicked");
        callSplashAdClick();
    }

    @Override
    public void onAdClosed() {
        LogFactory.getLogger().i(TAG, () -> "onAdClosed");
        callSplashAdClosed();
    }

    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        LogFactory.getLogger().i(TAG, () -> "onAdError: " + (adErrorInfo == null ? "null" : adErrorInfo));
        // Reported as a load failure, passing the SDK's error code and message through unchanged.
        callLoadFail(new WMAdapterError(adErrorInfo.getCode(), adErrorInfo.getMessage()));
    }

    @Override
    public void onAdExposure() {
        LogFactory.getLogger().i(TAG, () -> "onAdExposure");
        // The framework's show callback fires on the SDK exposure event, not when showAd is
        // called.
        callSplashAdShow();

    }

    @Override
    public void onAdPresent(ISplashAd splashAd) {
        // Presentation, skip, tick and time-over are only logged; onAdClosed is the only handler
        // here that reports a close to the framework.
        LogFactory.getLogger().i(TAG, () -> "onAdPresent: " + (splashAd == null ? "null" : splashAd));
    }

    @Override
    public void onAdSkip(ISplashAd splashAd) {
        LogFactory.getLogger().i(TAG, () -> "onAdSkip: " + (splashAd == null ? "null" : splashAd));
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        // Receives the remaining countdown in milliseconds and only logs it.
        LogFactory.getLogger().i(TAG, () -> "onAdTick: " + millisUntilFinished);
    }

    @Override
    public void onAdTimeOver(ISplashAd splashAd) {
        LogFactory.getLogger().i(TAG, () -> "onAdTimeOver: " + (splashAd == null ? "null" : splashAd));
    }

    /**
     * 广告展示的方法
     *
     * @param container          display ad container 广告展示的布局容器
     * @param localExtras       本地的 Map
     */
    @Override
    public void showAd(ViewGroup container, Map<String, Object> localExtras) {
        try {
            LogFactory.getLogger().i(TAG, () -> "showAd: " + placementId);
            // A missing or invalid ad, for example before loading finishes or after destroyAd, is
            // reported as a show error rather than thrown.
            if (isReady()) {
                msSplashAd.showAd(container);
            } else {
                callSplashAdShowError(new WMAdapterError(TBError.ERROR_ADN_NOT_READY.getErrorCode(), TBError.ERROR_ADN_NOT_READY.getMessage()));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            TBError copy = TBError.ERROR_ADN_SHOW.copy();
            copy.setInternalCode(163);
            copy.setMessage(copy.getMessage() + "; 渠道展示崩溃异常");
            copy.setInternalMsg(t.getMessage());
            // Here the middle argument is the internal code as a string, whereas the load-failure
            // paths pass the extra error code.
            callSplashAdShowError(new WMAdapterError(copy.getErrorCode(), String.valueOf(copy.getInternalCode()), copy.getMessage()));
        }
    }

    @Override
    public void onAdReady(ISplashAd splashAd) {
        LogFactory.getLogger().i(TAG, () -> "onAdReady: " + (splashAd == null ? "null" : splashAd));
        //加载回调
        if (splashAd == null) {
            // A null ad counts as a failed load, so msSplashAd stays null and isReady stays false.
            TBError copy = TBError.ERROR_ADN_LOAD.copy();
            copy.setInternalCode(143);
            copy.setMessage(copy.getMessage() + ": 加载回调的参数广告对象/列表为空");
            callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
            return;
        }
        msSplashAd = splashAd;
        // The listener is registered before success is signalled, so clicks and exposures after
        // showAd are routed to this adapter.
        msSplashAd.setInteractionListener(this);
        // 竞价模式下回传 eCPM
        if (getBiddingType() == 1) {
            ResultBean resultBean = msSplashAd.getData();
            // A missing data bean gives a price of "0"; otherwise the bean's eCPM string is passed
            // on as it is.
            String price = resultBean != null ? resultBean.getEcpm() : "0";
            callLoadBiddingSuccess(new BidPrice(price));
        }
        // Load success is signalled in both modes; in bidding mode it comes after the bid price.
        callLoadSuccess();
    }
}
