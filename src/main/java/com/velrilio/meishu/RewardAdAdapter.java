/*
 * Connects a third-party rewarded-video SDK to the host mediation framework by extending its
 * custom reward adapter and listening for both load and interaction events. loadAd builds an ad
 * slot from the server-supplied placement id and mute flag, then starts a RewardVideoLoader with
 * this object as listener, and the result arrives later through onAdReady or onAdError. onAdReady
 * stores the ad, registers this object for interaction events, reports a bid price in bidding mode
 * and signals load success, after which showAd can play it. Click, exposure, reward and close
 * events go to the matching framework callbacks, and destroyAd releases the ad and the loader.
 */
package com.velrilio.meishu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.reward.RewardAdEventListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class RewardAdAdapter extends WMCustomRewardAdapter implements RewardAdEventListener, InteractionListener {

    private static final String TAG = "meishu.RewardAdAdapter";
    /**
     * Created in loadAd and kept until destroyAd so the loader can be released.
     */
    private RewardVideoLoader msRewardVideoLoader;
    /**
     * Stays null until onAdReady receives a non-null ad; isReady, showAd and getChannelObject all
     * read it, and destroyAd sets it back to null.
     */
    private RewardVideoAd msRewardVideoAd;
    /**
     * Saved by loadAd so that the log line in showAd can include it.
     */
    private String placementId;

    /**
     * 销毁广告的方法，释放三方广告对象及加载器
     */
    @Override
    public void destroyAd() {
        // Lets the base adapter clean up first, then clears the listener before destroying the ad
        // so the ad no longer holds this adapter.
        super.destroyAd();
        if (msRewardVideoAd != null) {
            msRewardVideoAd.setInteractionListener(null);
            msRewardVideoAd.destroy();
            msRewardVideoAd = null;
        }
        if (msRewardVideoLoader != null) {
            msRewardVideoLoader.destroy();
            msRewardVideoLoader = null;
        }
    }

    /**
     * 获取三方广告对象，返回三方广告 SDK 的广告对象
     */
    @Override
    public Object getChannelObject() {
        return msRewardVideoAd;
    }

    /**
     * 返回 true 代表广告可播放;返回 false 代表广告不可播放
     */
    @Override
    public boolean isReady() {
        // The null check comes first, so an adapter whose load never succeeded, or that was
        // destroyed, reports not ready without calling into the SDK.
        return msRewardVideoAd != null && msRewardVideoAd.isAdValid();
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
                // A null or empty id fails at once with its own internal code and returns before
                // any SDK object is created.
                TBError copy = TBError.ERROR_ADN_LOAD.copy();
                copy.setInternalCode(141);
                copy.setMessage(copy.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
                return;
            }

            // 后台配置 autoPlayMuted 为 "0" 时不静音，其余情况静音
            boolean mute = true;
            // Because this uses equals, only the string "0" turns sound on; the integer 0, null or
            // any other value keeps the default of muted.
            try {
                Object muteObj = serverExtras.get("autoPlayMuted");
                if (muteObj != null && muteObj.equals("0")) {
                    mute = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MsAdSlot msAdSlot = new MsAdSlot.Builder()
                    .setPid(placementId)
                    .setVideoMute(mute)
                    .build();

            // Passing this adapter as the listener means loadAd returns before the outcome is
            // known; the outcome is reported from onAdReady or onAdError.
            msRewardVideoLoader = new RewardVideoLoader(context, msAdSlot, this);
            msRewardVideoLoader.loadAd();
        } catch (Throwable t) {
            t.printStackTrace();
            // Any throwable from reading the extras or from the loader constructor or load call is
            // reported as a load failure instead of reaching the caller.
            TBError copy = TBError.ERROR_ADN_LOAD.copy();
            copy.setInternalCode(142);
            copy.setMessage(copy.getMessage() + ": 调用三方 load 方法异常崩溃: " + t.getMessage());
            callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
        }
    }

    /**
     * 竞价结果回调方法，在竞价结束后回调本次竞价胜利与否及胜出的 eCPM 价格
     *
     * @param wmBidResult 竞价结果
     */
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
        callVideoAdClick();
    }

    @Override
    public void onAdClosed() {
        LogFactory.getLogger().i(TAG, () -> "onAdClosed");
        callVideoAdClosed();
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
        callVideoAdShow();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        LogFactory.getLogger().i(TAG, () -> "onReward: " + (map == null ? "null" : map));
        // The reward flag passed on is always true; the SDK map is only logged and never
        // inspected.
        callVideoAdReward(true);
    }

    @Override
    public void onVideoCached(RewardVideoAd rewardVideoAd) {
        // Only logged; load success is signalled from onAdReady, not after caching.
        LogFactory.getLogger().i(TAG, () -> "onVideoCached: " + (rewardVideoAd == null ? "null" : rewardVideoAd));
    }

    /**
     * 广告展示的方法
     *
     * @param activity          上下文
     * @param localExtras       本地的 Map
     * @param serverExtras      服务器下发的 Map
     */
    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras) {
        try {
            LogFactory.getLogger().i(TAG, () -> "showAd: " + placementId);
            // A missing or invalid ad, for example before loading finishes or after destroyAd, is
            // reported as a play error rather than thrown.
            if (isReady()) {
                msRewardVideoAd.showAd(activity);
            } else {
                callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_NOT_READY.getErrorCode(), TBError.ERROR_ADN_NOT_READY.getMessage()));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            TBError copy = TBError.ERROR_ADN_SHOW.copy();
            copy.setInternalCode(163);
            copy.setMessage(copy.getMessage() + "; 渠道展示崩溃异常");
            copy.setInternalMsg(t.getMessage());
            // Here the middle argument is the internal code as a string, whereas the load-failure
            // paths pass the extra error code.
            callVideoAdPlayError(new WMAdapterError(copy.getErrorCode(), String.valueOf(copy.getInternalCode()), copy.getMessage()));
        }
    }

    @Override
    public void onAdReady(RewardVideoAd rewardVideoAd) {
        LogFactory.getLogger().i(TAG, () -> "rewardVideoAd: " + (rewardVideoAd == null ? "null" : rewardVideoAd));
        //加载回调
        if (rewardVideoAd == null) {
            // A null ad counts as a failed load, so msRewardVideoAd stays null and isReady stays
            // false.
            TBError copy = TBError.ERROR_ADN_LOAD.copy();
            copy.setInternalCode(143);
            copy.setMessage(copy.getMessage() + ": 加载回调的参数广告对象/列表为空");
            callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
            return;
        }

        msRewardVideoAd = rewardVideoAd;

        // The listener is registered before success is signalled, so clicks and exposures during a
        // later showAd are routed to this adapter.
        msRewardVideoAd.setInteractionListener(this);
        // 竞价模式下回传 eCPM
        if (getBiddingType() == 1) {
            ResultBean resultBean = msRewardVideoAd.getData();
            // A missing data bean gives a price of "0"; otherwise the bean's eCPM string is passed
            // on as it is.
            String price = resultBean != null ? resultBean.getEcpm() : "0";
            callLoadBiddingSuccess(new BidPrice(price));
        }
        // Load success is signalled in both modes; in bidding mode it comes after the bid price.
        callLoadSuccess();
    }
}
