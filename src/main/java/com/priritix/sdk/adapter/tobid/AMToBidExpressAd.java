/*
 * Wraps one loaded AMExpressAd as native ad data for the mediation framework's custom adapter. The
 * constructor first puts an interaction listener and a media listener on the wrapped ad. These
 * forward exposure, click, close, render and video events to the matching callNativeAd* methods of
 * the base class. It then calls initADData, which copies the ad's view and fixed type values into
 * the base class. render() and destroy() pass straight through to the wrapped ad, and a successful
 * render hands the ad's view back to the base class.
 */
package com.priritix.sdk.adapter.tobid;

import android.view.View;

import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.feedlist.AMExpressAd;
import com.priritix.sdk.client.feedlist.AMExpressInteractionListener;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

public final class AMToBidExpressAd extends WMCustomNativeAdData {

    private final String TAG = "AMToBidNATAG";

    private WMCustomNativeAdapter wmCustomNativeAdapter;
    AMExpressAd amExpressAd = null;

    public AMToBidExpressAd(WMCustomNativeAdapter wmCustomNativeAdapter, AMExpressAd amExpressAd) {
        this.wmCustomNativeAdapter = wmCustomNativeAdapter;
        this.amExpressAd = amExpressAd;
        // The ad is used here without a null check, so a null ad throws NullPointerException.
        // Callers must pass an ad that has already loaded.
        this.amExpressAd.setInteractionListener(new AMExpressInteractionListener() {
            @Override
            public void onADOpenOverlay(AMExpressAd ad) {

            }

            @Override
            public void onADCloseOverlay(AMExpressAd ad) {

            }

            @Override
            public void onADLeftApplication(AMExpressAd ad) {

            }

            @Override
            public void onAdExposed(AMExpressAd ad) {
                callNativeAdShow();

            }

            @Override
            public void onAdClicked(AMExpressAd ad) {
                callNativeAdClick();

            }

            @Override
            public void onAdClosed(AMExpressAd ad) {
                // A close is reported to the base class as a dislike selection, with index 0,
                // reason "am" and the flag true.
                callNativeAdDislikeSelect(0, "am", true );

            }

            @Override
            public void onAdError(AMError error) {
                callNativeAdShowError(AMToBidGlobal.makeAdapterError(error));
            }

            @Override
            public void onRenderSuccess(AMExpressAd ad) {
                // Width and height are passed as 0. The view comes from the ad given to the
                // callback, or is null if the SDK passes no ad.
                callNativeAdRenderSuccess(ad != null ? ad.getView() : null, 0, 0);

            }

            @Override
            public void onRenderFail(AMExpressAd ad) {
                // A render failure uses error code -2510, the same general code that the handlers
                // use for failed loads.
                callNativeAdShowError(new WMAdapterError(-2510, "广告渲染失败！"));
            }
        });
        this.amExpressAd.setMediaListener(new AMExpressAd.ExpressMediaListener() {

            @Override
            public void onVideoInit(AMExpressAd ad) {
            }

            @Override
            public void onVideoLoading(AMExpressAd ad) {
            }

            @Override
            public void onVideoReady(AMExpressAd ad, long duration) {
            }

            @Override
            public void onVideoStart(AMExpressAd ad) {
                callNativeAdVideoStart();
            }

            @Override
            public void onVideoPause(AMExpressAd ad) {
                callNativeAdVideoPause();

            }

            @Override
            public void onVideoComplete(AMExpressAd ad) {
                callNativeAdVideoCompleted();

            }

            @Override
            public void onVideoError(AMExpressAd ad, AMError error) {
                callNativeAdVideoError(AMToBidGlobal.makeAdapterError(error));
            }

            @Override
            public void onVideoPageOpen(AMExpressAd ad) {
            }

            @Override
            public void onVideoPageClose(AMExpressAd ad) {
            }

            @Override
            public void onVideoCached(AMExpressAd amExpressAd) {
                // Only start, pause, complete, error and cached are forwarded. Cached maps to the
                // video-load callback, and init, loading, ready and the page open and close events
                // are ignored.
                callNativeAdVideoLoad();
            }
        });
        // initADData reads amExpressAd through getExpressAdView, so it must run after the field
        // has been assigned.
        initADData();
    }

    private void initADData() {
        if (amExpressAd != null) {
            setExpressAdView(getExpressAdView());
            setIsExpressAd(true);//模板广告
            setIsNativeDrawAd(false);//信息流
            setInteractionType(getInteractionType());//广告交互类型
            // Both getAdPatternType and getInteractionType return a fixed 0, so the pattern and
            // interaction types are always reported as 0.
            setAdPatternType(getAdPatternType());//广告素材类型
        }
    }


    @Override
    public void render() {
        if (amExpressAd != null) {
            amExpressAd.render();
        }
    }

    @Override
    public void destroy() {
        if (amExpressAd != null) {
            amExpressAd.destroy();
        }
    }

    @Override
    public Object getOriginNativeAdData() {
        return amExpressAd;
    }


    /**
     * Returns null when no ad is wrapped.
     */
    public android.view.View getExpressAdView() {
        if (amExpressAd != null) {
            return amExpressAd.getView();
        }
        return null;
    }

    /*
      0填充 1横版 2竖版 3横版多图 4竖版多图 5.配图
     */
    public int getAdPatternType() {
        return 0;
    }


    /*
    0其它 1浏览器打开  2下载 3拨打电话 4留咨询 5一个页面内打开 6 点赞 7微信点评
     */
    public int getInteractionType() {
        return 0;
    }
}
