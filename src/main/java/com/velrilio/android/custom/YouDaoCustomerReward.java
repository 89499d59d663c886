/*
 * Adapts YouDao rewarded video to the mediation layer's reward adapter. loadAd parses a codeId
 * from the placement's custom_info JSON, creates the video object once and attaches a fresh event
 * listener. The load listener records the ecpm as the price and reports success. The event
 * listener maps click, close, error, play start, play stop and play end to the matching mediation
 * callbacks. showAd acts only after a check on the video object, and destroyAd drops the reference
 * so that the next loadAd builds a new object.
 */
package com.velrilio.android.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.RequestParameters;
import com.youdao.sdk.video.VideoAd;
import com.youdao.sdk.video.YouDaoVideo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YouDaoCustomerReward extends WMCustomRewardAdapter {
    private String TAG = "YouDaoCustomer";


    /**
     * Created on the first loadAd and kept until destroyAd. While it is non-null, later loadAd
     * calls reuse it, so a different codeId in a later custom_info does not reach the existing
     * object.
     */
    private YouDaoVideo mRewardVideoAd;
    YouDaoVideo.YouDaoVideoEventListener eventListener;
    private String codeId;
    /**
     * Empty until the first onSuccess, then the ecpm text of the most recently loaded ad; it is
     * wrapped in the BidPrice.
     */
    private String adSource_price = "";
    private boolean isAdLoadSuccess = false;

    @Override
    public boolean isReady() {
        // Returns true whether or not a load has succeeded; showAd performs its own check before
        // acting.
        return true;
    }

    /**
     * 此方法为加载广告的方法
     *
     * @param activity
     * @param serverInfo     serverInfo为服务端返回的相关信息
     * @param placementCustomInfo placementCustomInfo为平台内建sdk与自定义SDK相对应的版位ID的信息的map
     */
    @Override
    public void loadAd(final Context activity, Map<String, Object> serverInfo, Map<String, Object> placementCustomInfo) {
        try {
            Log.d(TAG, "loadAd: ");
            String customInfo = (String) placementCustomInfo.get("custom_info");
            Log.d(TAG, "placementCustomInfo: " + customInfo);
            // If custom_info is not valid JSON, the constructor throws and the outer catch reports
            // callLoadFail.
            JSONObject jsonObject = new JSONObject(customInfo);
            // optString does not throw when codeId is absent; it yields an empty value that is
            // passed on unchanged.
            codeId = jsonObject.optString("codeId");
            Log.d(TAG, "codeId:" + codeId);
            if (mRewardVideoAd == null) {
                mRewardVideoAd = new YouDaoVideo(codeId, "\u2f64\u6237AAA", activity, new YouDaoVideo.YouDaoVideoListener() {
                    @Override
                    public void onFail(NativeErrorCode nativeErrorCode) {
                        // A failure here is only logged; the mediation failure callback comes from
                        // the event listener's onError or from the outer catch.
                        Log.d(TAG, "onFail: " + nativeErrorCode);

                    }

                    @Override
                    public void onSuccess(VideoAd videoAd) {
                        Log.d(TAG, "onSuccess: " + videoAd);
                        adSource_price = String.valueOf(videoAd.b().L("ecpm"));
                        Log.d(TAG, "adSource_price: " + adSource_price);
                        // The bid price is reported to the mediation layer only when the bidding
                        // type is 1; load success is reported for every bidding type.
                        if (getBiddingType() == 1) {
                            callLoadBiddingSuccess(new BidPrice(adSource_price));
                        }
                        callLoadSuccess();
                    }
                });
                mRewardVideoAd.p(true);
                mRewardVideoAd.r(true);
            }
            // 视频广告事件监听
            eventListener = new YouDaoVideo.YouDaoVideoEventListener() {

                /**
                 *广告view被点击
                 *@param videoAd sdk封装的广告实体
                 */
                @Override
                public void onClick(VideoAd videoAd) {
                    Log.d(TAG, "onClick: " + videoAd);
                    callVideoAdClick();
                }

                /**
                 *广告关闭调用
                 *@param videoAd sdk封装的广告实体
                 */
                @Override
                public void onClosed(VideoAd videoAd) {
                    Log.d(TAG, "onClosed: " + videoAd);
                    callVideoAdClosed();
                }

                /**
                 *广告加载失败调用
                 *@param videoAd sdk封装的广告实体
                 *@param nativeErrorCode 错误码
                 */
                @Override
                public void onError(VideoAd videoAd, NativeErrorCode nativeErrorCode) {
                    Log.d(TAG, "onError: " + videoAd + " ,s1 : " + nativeErrorCode);
                    // The SDK error code's text becomes the message under the adapter-load error
                    // code, so the load fails after the earlier load start.
                    callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), nativeErrorCode.toString()));

                }

                /**
                 * 广告展示时被触发的事件。
                 *@param videoAd sdk封装的广告实体
                 */
                @Override
                public void onImpression(VideoAd videoAd) {
                    Log.d(TAG, "onImpression: " + videoAd);
                }

                /**
                 *视频播放结束，发放奖励
                 *@param videoAd sdk封装的广告实体
                 *@param s1 sdk返回的字符串
                 */
                @Override
                public void onPlayEnd(VideoAd videoAd, String s1) {
                    Log.d(TAG, "onPlayEnd: " + videoAd + " ,s1 : " + s1);
                    // The reward is reported as granted whenever play end is signalled, regardless
                    // of the value of s1.
                    callVideoAdReward(true);
                }

                /**
                 *广告开始播放调用
                 *@param videoAd sdk封装的广告实体
                 */
                @Override
                public void onPlayStart(VideoAd videoAd) {
                    Log.d(TAG, "onPlayStart: " + videoAd);
                    // Show is reported at play start; onImpression only logs.
                    callVideoAdShow();
                }

                /**
                 *广告停止调用
                 *@param videoAd sdk封装的广告实体
                 */
                @Override
                public void onPlayStop(VideoAd videoAd) {
                    Log.d(TAG, "onPlayStop: " + videoAd);
                    // A play stop is reported to the mediation layer as play complete.
                    callVideoAdPlayComplete();
                }

                /**
                 *广告视频文件准备完成调用
                 *@param videoAd sdk封装的广告实体
                 */
                @Override
                public void onReady(VideoAd videoAd) {
                    Log.d(TAG, "onReady: " + videoAd);
                }
            };

            mRewardVideoAd.s(eventListener);
            Log.d(TAG, "mRewardVideoAd.load(): ");

            RequestParameters requestParameters = RequestParameters.c()
                    .e(null)
                    .a();;
            mRewardVideoAd.m(requestParameters);
        } catch (Throwable throwable) {
            // Any Throwable during parsing or setup is reported as an adapter-load failure, using
            // the exception's message.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
        }
    }

    /**
     * 展示广告，广告未就绪或出现异常时回调播放失败
     *
     * @param activity
     * @param options
     */
    @Override
    public void showAd(final Activity activity, HashMap<String, String> options, Map<String, Object> localExtras) {
        Log.d(TAG, "showAd: ");
        try {
            Log.d(TAG, "showAd: ");
            // If loadAd never created the object or destroyAd has cleared it, mRewardVideoAd is
            // null. The resulting NullPointerException lands in the catch and is reported as a
            // play error.
            if (mRewardVideoAd.l()) {
                mRewardVideoAd.o();
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
            }

        } catch (Throwable throwable) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), throwable.getMessage()));
        }

    }

    /**
     * 竞价结果通知，仅打印日志
     * notifyBiddingResult
     *
     * @param isBiddingSuccess 是否竞价成功
     * @param errorInfo        竞价结果信息
     */
    public void notifyBiddingResult(boolean isBiddingSuccess, String errorInfo) {
        Log.d(TAG, "notifyBiddingResult " + isBiddingSuccess + ":" + errorInfo);
    }


    /**
     * 资源释放与销毁
     */
    @Override
    public void destroyAd() {
        // Only the reference is dropped; the next loadAd then creates a new video object with the
        // codeId it parses.
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
    }
}
