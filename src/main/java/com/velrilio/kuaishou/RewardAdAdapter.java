/*
 * Bridges a KsAdSDK rewarded-video ad into the host's WMCustomRewardAdapter. loadAd builds a
 * KsScene from the server-supplied placement id and asks the SDK's load manager to load it, with
 * this object as the listener. The SDK answers through onError, onRewardVideoResult and
 * onRewardVideoAdLoad, which keep the first returned ad in ksRewardVideoAd and report load or bid
 * outcomes upward. That stored ad is the state shared by isReady, showAd, notifyBiddingResult and
 * getMediaExtraOption, so they have no effect until a load has stored one. Once showAd registers
 * this object as the interaction listener, playback, click, skip, close and reward events are
 * forwarded to the matching call* methods.
 */
package com.velrilio.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.czhj.sdk.common.json.JSONSerializer;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardAdAdapter extends WMCustomRewardAdapter implements KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener {

    private static final String TAG = "kuaishou.RewardAdAdapter";
    /**
     * Ad kept from the last load callback that carried a non-empty list; null until then, and
     * replaced by any later successful load.
     */
    private KsRewardVideoAd ksRewardVideoAd;
    /**
     * Not cleared between loads, so a load whose serverExtra lacks a String id reuses the previous
     * value; showAd only logs it.
     */
    private String placementId;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // Only a String value is taken; any other type leaves placementId as it was, null on
            // the first load, in which case endsWith below throws and the outer catch reports
            // internal code 142.
            Object obj = serverExtra.get("placementId");
            if (obj instanceof String) {
                placementId = (String) obj;
            }
            // Drops a single trailing 'L' or 'l' so the id can be parsed as a long, e.g. "12345L"
            // becomes "12345".
            if (placementId.endsWith("L") || placementId.endsWith("l")) {
                placementId = placementId.substring(0, placementId.length() - 1);
            }
            LogFactory.getLogger().i(TAG, () -> "loadAd:" + placementId);

            // Reached only with a non-null id, so this catches the empty string, including an id
            // that was just "L" before trimming, and reports internal code 141.
            if (TextUtils.isEmpty(placementId)) {
                // 没有传入 posId/slotId
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(141);
                tbError.setMessage(tbError.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
                return;
            }

            KsScene.Builder sceneBuilder = new KsScene.Builder(NumberUtils.parseLong(placementId));
            // Reward callback extras are optional: if building them throws, the error is printed
            // and loading carries on without them.
            try {
                Map<String, String> map = new HashMap<>();
                // thirdUserId comes from the host's getUserId; localExtra, when given, is sent
                // whole as a JSON string under extraData.
                map.put("thirdUserId", getUserId());
                if (localExtra != null) {
                    map.put("extraData", JSONSerializer.Serialize(localExtra));
                }
                sceneBuilder.rewardCallbackExtraData(map);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Under bidding type 0 the host's bid response string goes into the scene; under type
            // 1 the price is instead reported after loading, in onRewardVideoResult.
            if (getBiddingType() == 0) {
                // 开启竞价
                sceneBuilder.setBidResponseV2(getHbResponseStr());
            }

            KsScene scene = sceneBuilder.build();
            // The result arrives later through onError, onRewardVideoResult or onRewardVideoAdLoad
            // on this object.
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, this);
        } catch (Throwable e) {
            // Any Throwable during setup or the load call is reported as a load failure with
            // internal code 142 and the exception message.
            TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(142);
            tbError.setMessage(tbError.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        // Without a stored ad there is nothing to notify, so the result is dropped.
        if (ksRewardVideoAd == null) {
            return;
        }
        // AdapterProxy turns the host result into either a win with winning and second prices,
        // passed to setBidEcpm, or a loss with the winning price and a reason, passed to
        // reportAdExposureFailed.
        AdapterProxy.notifyBiddingResult(result, new AdapterProxy.BidResultCallback() {
            @Override
            public void onWin(long winECPM, long secondECPM) {
                ksRewardVideoAd.setBidEcpm(winECPM, secondECPM);
            }

            @Override
            public void onLose(int winEcpm, AdExposureFailedReason adExposureFailedReason) {
                ksRewardVideoAd.reportAdExposureFailed(winEcpm, adExposureFailedReason);
            }
        });
    }

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra,
                                               Map<String, Object> serverExtra) {
        // Token building goes through AdapterProxy, as in the native adapter.
        return AdapterProxy.getBiddingToken(context, localExtra, serverExtra);
    }

    @Override
    public boolean isReady() {
        // Needs both a stored ad and a true isAdEnable from the SDK; before any load this is
        // false.
        return ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable();
    }

    @Override
    public Object getChannelObject() {
        return ksRewardVideoAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (ksRewardVideoAd != null) {
            // Builds the request id map from the ad's media extra info; before a load the base
            // class answer is used.
            return AdapterProxy.getRequestId(ksRewardVideoAd.getMediaExtraInfo());
        } else {
            return super.getMediaExtraOption();
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> hbExtra) {
        try {
            LogFactory.getLogger().i(TAG, () -> "showAd:" + placementId);
            // The interaction listener is set only here, so playback callbacks arrive only for ads
            // that reached this point.
            if (isReady()) {
                ksRewardVideoAd.setRewardAdInteractionListener(this);
                KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
                if (hbExtra != null) {
                    Object obj = hbExtra.get("playDirection");
                    if (obj != null) {
                        // Only "1" selects landscape; any other value or a missing key leaves the
                        // builder's default.
                        if (obj.equals("1")) {
                            builder.showLandscape(true);
                        }
                    }
                    obj = hbExtra.get("autoPlayMuted");
                    // Sound is enabled only when autoPlayMuted is exactly "0"; a missing key or
                    // any other value disables it, and with a null hbExtra the builder default is
                    // kept.
                    builder.videoSoundEnable(obj != null && obj.equals("0"));

                    try {
                        // Under bidding type 0 an eCpm value is passed to the ad as the winning
                        // price with a second price of 0; a parse failure is swallowed and the ad
                        // is still shown.
                        if (getBiddingType() == 0) {
                            obj = hbExtra.get("eCpm");
                            if (obj != null) {
                                ksRewardVideoAd.setBidEcpm(NumberUtils.parseLong(obj), 0);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                ksRewardVideoAd.showRewardVideoAd(activity, builder.build());
            } else {
                // 广告没有准备好
                TBError tbError = TBError.ERROR_ADN_NOT_READY;
                // A missing or disabled ad is reported as a play error, not a load error.
                callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), tbError.getMessage()));
            }
        } catch (Throwable e) {
            // A throw from the show path becomes a play error with internal code 163, and the code
            // itself is sent in the second field as a string.
            TBError tbError = TBError.ERROR_ADN_SHOW.copy();
            tbError.setInternalCode(163);
            tbError.setMessage(tbError.getMessage() + "; 渠道展示崩溃异常");
            tbError.setInternalMsg(e.getMessage());
            callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), String.valueOf(tbError.getInternalCode()), tbError.getMessage()));
        }
    }

    @Override
    public void onError(int code, String msg) {
        LogFactory.getLogger().i(TAG, () -> "onError: " + code + ":" + msg);
        // SDK load failures pass through with the SDK's own code and message.
        callLoadFail(new WMAdapterError(code, msg));
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        LogFactory.getLogger().i(TAG, () -> "onRewardVideoResult: " + (list == null ? "null" : list.size()));

        // Only the first ad is kept; a null or empty list is a load failure with internal code
        // 143.
        if (list != null && !list.isEmpty()) {
            ksRewardVideoAd = list.get(0);
            callLoadSuccess();
        } else {
            TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(143);
            tbError.setMessage(tbError.getMessage() + ": 加载回调的参数广告对象/列表为空");
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
        }
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {
        LogFactory.getLogger().i(TAG, () -> "onRewardVideoResult: " + (list == null ? "null" : list.size()));

        // With no ads in the list, an ad stored by an earlier load stays in place and its eCPM can
        // still be reported.
        if (list != null && !list.isEmpty()) {
            ksRewardVideoAd = list.get(0);
        }

        if (ksRewardVideoAd != null) {
            // Only bidding type 1 reports a price here, e.g. an eCPM of 350 becomes
            // BidPrice("350"); load success itself is reported from onRewardVideoAdLoad.
            if (getBiddingType() == 1) {
                int eCpm = ksRewardVideoAd.getECPM();
                callLoadBiddingSuccess(new BidPrice(String.valueOf(eCpm)));
            }
        }
    }

    @Override
    public void onPageDismiss() {
        LogFactory.getLogger().i(TAG, () -> "onPageDismiss");
        // Closing the ad page is reported to the host as the ad closing.
        callVideoAdClosed();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        LogFactory.getLogger().i(TAG, () -> "onVideoPlayError: " + code + "; " + extra);
        TBError tbError = TBError.ERROR_ADN_SHOW.copy();
        // Both SDK codes are appended to the show error message, e.g. "; onVideoPlayError: 3; 0".
        tbError.setMessage(tbError.getMessage() + String.format("; onVideoPlayError: %d; %d", code, extra));
        callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), tbError.getMessage()));
    }

    @Override
    public void onVideoPlayStart() {
        LogFactory.getLogger().i(TAG, () -> "onVideoPlayStart");
        // Playback start is what the host receives as the show event.
        callVideoAdShow();
    }

    @Override
    public void onVideoPlayEnd() {
        LogFactory.getLogger().i(TAG, () -> "onVideoPlayEnd");
        callVideoAdPlayComplete();
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        LogFactory.getLogger().i(TAG, () -> "onVideoSkipToEnd: " + playDuration);
        // The play duration is only logged; the host just learns the video was skipped.
        callVideoAdSkipped();
    }

    @Override
    public void onRewardVerify() {
        LogFactory.getLogger().i(TAG, () -> "onRewardVerify");
        // Only this no-argument overload grants the reward; the map, step and extra-reward
        // callbacks below only log.
        callVideoAdReward(true);
    }

    @Override
    public void onRewardVerify(Map<String, Object> extraData) {
        LogFactory.getLogger().i(TAG, () -> "onRewardVerify: " + extraData);
    }

    @Override
    public void onRewardStepVerify(int giftCount, int totalCount) {
        LogFactory.getLogger().i(TAG, () -> "onRewardStepVerify: " + giftCount + ":" + totalCount);
    }

    @Override
    public void onExtraRewardVerify(int giftCount) {
        LogFactory.getLogger().i(TAG, () -> "onRewardStepVerify: " + giftCount);
    }

    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG, () -> "onAdClicked");
        callVideoAdClick();
    }
}
