/*
 * Adapts an ATSDK rewarded video ad to the host SDK's WMCustomRewardAdapter. loadAd parses the
 * placement's custom_info for codeId, creates or reuses one ATRewardVideoAd, attaches a playback
 * listener and an ad-source status listener, passes the user id and request options as local
 * extras, and starts the load. The listeners translate SDK events into the host's call* reports
 * for reward, show, click, completion, close, play errors and load outcomes. showAd enters the ad
 * scenario and shows only when the SDK reports the ad ready, so loadAd must have run on this
 * instance first.
 */
package com.velrilio.android.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads and shows Taku rewarded videos for WindMill. Load success is reported from
 * onAdSourceBiddingFilled for client-side bidding, and from onRewardedVideoAdLoaded otherwise.
 */
public class TakuCustomerReward extends WMCustomRewardAdapter {


    /**
     * Created lazily by loadAd and reused by later loads on the same instance; isReady and showAd
     * dereference it.
     */
    private ATRewardVideoAd mRewardVideoAd;//视频对象
    //当前类的名称
    private String TAG = "TakuCustomer";
    /**
     * Bid price string built in onAdSourceBiddingFilled; stays empty until a bidding fill arrives.
     */
    private String adSource_price = "";
    private  String codeId;
    /**
     * Set when the SDK reports a load and cleared when playback ends.
     */
    private boolean isAdLoadSuccess = false;

    /**
     * Drops the reference only; the next loadAd then builds a fresh ATRewardVideoAd, because it
     * constructs one only when the field is null.
     */
    @Override
    public void destroyAd() {
        //视频销毁
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
    }

    @Override
    public boolean isReady() {
        // Reflects the SDK's cache state for the ad object created in loadAd.
        Log.d(TAG, "isAdReady " + mRewardVideoAd.isAdReady());
        return mRewardVideoAd.isAdReady();//返回广告的缓存状态
    }

    @Override
    public void loadAd(Context context, Map<String, Object> config, Map<String, Object> extra) {//请求sdk进行广告加载
        try {
            Log.d(TAG, "loadAd: ");

            // Placement settings come from extra, not config; a null or non-JSON custom_info
            // throws here and is reported through callLoadFail in the catch below.
            String placementCustomInfo = (String) extra.get("custom_info");
            Log.d(TAG, "placementCustomInfo: " + placementCustomInfo);
            JSONObject object = new JSONObject(placementCustomInfo);


            // optString returns an empty string when codeId is absent; the value is kept for
            // entryAdScenario in showAd.
            codeId = object.optString("codeId");
            Log.d(TAG, "codeId:" + codeId);
            //激励视频广告创建
            if (mRewardVideoAd == null) {
                mRewardVideoAd = new ATRewardVideoAd(context, codeId);
            }


            // Each load attaches a new listener to the possibly reused ad object.
            mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
                /**
                 * 广告有视频奖励触发的奖励逻辑回调接口
                 * @param entity
                 */
                @Override
                public void onReward(ATAdInfo entity) {
                    Log.d(TAG, "onReward: " + entity.toString());
                    // Every reward event from the SDK is reported as verified; reward failures are
                    // not forwarded, since onRewardFailed is empty.
                    callVideoAdReward(true);
                }

                /**
                 * 进行开发者自定义联网请求确认时，开发者需要调用的ATNetworkConfirmInfo接口
                 * @param context
                 * @param entity
                 * @param networkConfirmInfo
                 */
                @Override
                public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {

                }

                /**
                 * 广告关闭回调
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.d(TAG, "onRewardedVideoAdClosed: ");
                    callVideoAdClosed();
                }

                /**
                 * 广告platform展示回调
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    Log.d(TAG, "onRewardedVideoAdPlayStart: ");
                    callVideoAdShow();
                }

                /**
                 * 广告platform播放完成回调
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    Log.d(TAG, "onRewardedVideoAdPlayEnd: ");
                    callVideoAdPlayComplete();
                    // Marks the played ad as no longer loaded.
                    isAdLoadSuccess = false;

                }

                /**
                 * 广告platform播放失败的回调
                 * @param errorMessage
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorMessage, ATAdInfo entity) {
                    // The SDK's error details are not passed on; every play failure is reported
                    // with the ERROR_ADN_SHOW code and a fixed message.
                    Log.d(TAG, "onRewardedVideoAdPlayFailed: ");
                    //播放出错
                    callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), "Taku onVideoError"));

                }

                /**
                 * 广告被成功点击的回调
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    Log.d(TAG, "onRewardedVideoAdPlayClicked: ");
                    //视频广告被点击
                    callVideoAdClick();

                }

                /**
                 * 当广告成功获取展示机会的回调（成功填充）
                 */
                @Override
                public void onRewardedVideoAdLoaded() {
                    //加载广告成功
                    Log.d(TAG, "onRewardedVideoAdLoaded");
                // For client-side bidding, load success reaches WindMill through
                // onAdSourceBiddingFilled instead.
                isAdLoadSuccess = true;
                if (getBiddingType() != 1) {
                    callLoadSuccess();
                }
                }

                /**
                 * 广告加载失败的回调
                 * @param errorMessage
                 */
                @Override
                public void onRewardedVideoAdFailed(AdError errorMessage) {
                    // The SDK's error code is a string and is parsed with Integer.parseInt into
                    // the host error; its description is passed through unchanged.
                    Log.d(TAG, "onRewardedVideoAdFailed  "+errorMessage.getCode()+":"+errorMessage.getDesc());

                    //加载广告失败
                    callLoadFail(new WMAdapterError(Integer.parseInt(errorMessage.getCode()), errorMessage.getDesc()));
                }

                /**
                 * 再看一个广告被点击的回调
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {

                }

                /**
                 * 再看一个广告播放开始的回调
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {

                }

                /**
                 * 再看一个广告播放完成的回调
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                }

                /**
                 * 再看一个广告播放失败的回调
                 * @param errorMessage
                 * @param entity
                 */
                @Override
                public void onRewardedVideoAdAgainPlayFailed(AdError errorMessage, ATAdInfo entity) {
                }


                /**
                 * 再看一个广告奖励失败的回调
                 * @param entity
                 */
                @Override
                public void onAgainRewardFailed(ATAdInfo entity) {
                }

                // Reward failure and deeplink results are not forwarded to the host.
                @Override
                public void onRewardFailed(ATAdInfo adInfo) {

                }

                @Override
                public void onAgainReward(ATAdInfo entity) {

                }

                @Override
                public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

                }
            });


            // Reports per-ad-source progress; only onAdSourceBiddingFilled affects the host, and
            // the other callbacks just log.
            mRewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
                @Override
                public void onAdSourceAttempt(ATAdInfo atAdInfo) {

                    Log.d(TAG, "onAdSourceAttempt: "+atAdInfo.toString());
                }

                @Override
                public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {

                    Log.d(TAG, "onAdSourceBiddingAttempt: "+atAdInfo.toString());
                }

                @Override
                public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {

                    Log.d(TAG, "onAdSourceBiddingFilled: "+atAdInfo.toString());
                    // The eCPM is multiplied by 100 and turned into a string, e.g. an eCPM of 1.5
                    // gives "150.0"; this string is the price sent in BidPrice.
                    adSource_price = String.valueOf(atAdInfo.getEcpm()*100);
                    Log.d(TAG, "adSource_price: "+adSource_price);
                    // For bidding type 1, the bid price is reported before load success.
                    if (getBiddingType() == 1) {//如果adn 是c2s的类型上报竞价成功
                        Log.d(TAG, "AD_TYPE_CLIENT_BIDING: ");
                        callLoadBiddingSuccess(new BidPrice(adSource_price));
                        callLoadSuccess();
                    }
                }

                @Override
                public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                    // A bidding failure is only logged; a failed load reaches the host only
                    // through onRewardedVideoAdFailed.
                    Log.d(TAG, "onAdSourceBiddingFail: "+atAdInfo.toString()+":"+adError.toString());
                }

                @Override
                public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                    Log.d(TAG, "onAdSourceLoadFilled: "+atAdInfo.toString());

                }

                @Override
                public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {

                    Log.d(TAG, "onAdSourceLoadFail: "+atAdInfo.toString()+":"+adError.toString());
                }
            });


            // The user id of the WindMill request goes out as user_id, and its options (the local
            // extras) as one JSON string under user_custom_data.
            Map<String, Object> localExtra = new HashMap<>();
            localExtra.put("user_id", getUserId());
            localExtra.put("user_custom_data", new JSONObject(config).toString());

            // Local extras are attached before load so they travel with this request.
            mRewardVideoAd.setLocalExtra(localExtra);
            Log.d(TAG, "mRewardVideoAd.load(): ");
            mRewardVideoAd.load();//视频加载

        }catch (Throwable e){
            // Synchronous failures during setup (parsing, construction, listener wiring) become a
            // load failure with ERROR_SSP_RESPONSE; errors raised later inside callbacks are
            // outside this try.
            callLoadFail(new WMAdapterError(TBError.ERROR_SSP_RESPONSE.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        // Win or loss results are only logged; nothing is passed to the ad object.
        Log.d(TAG, "notifyBiddingResult "+result);
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> bidInfo, Map<String, Object> localExtras) {
        Log.d(TAG, "showAd: ");
        try {
            // Enters the scenario for this codeId with a null scenario ID before the ready check,
            // so it runs even when the show is then refused.
            ATRewardVideoAd.entryAdScenario(codeId, null);
            Log.d(TAG, "entryAdScenario: ");
            if (mRewardVideoAd.isAdReady()) {
                Log.d(TAG, "showAd: ");
                // Shows with an empty scenario string; the caller's bidInfo and localExtras are
                // not used.
                mRewardVideoAd.show(activity,"");
            }else {
                // An ad that is not ready is reported as a play error instead of being shown; the
                // message asks for the ad to be shown only after a successful load.
                callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), "成功加载广告后再进行广告展示!"));
            }
        }catch (Throwable e){
            // Exceptions during show, including a null ad object when loadAd never ran, are
            // reported as play errors carrying the exception message.
            callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), e.getMessage()));
        }

    }





}
