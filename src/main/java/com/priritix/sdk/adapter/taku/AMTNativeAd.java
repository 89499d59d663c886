/*
 * Wraps a native ad from the AM client SDK so that the anythink mediation layer can render it as a
 * CustomNativeAd. The constructor merges the ad's extras into the network info map and copies the
 * title, description, images and a computed call-to-action label into the base class. During
 * rendering, getAdMediaView and getCustomAdContainer create the video view and the FrameLayout
 * that prepare later passes to the SDK's bind calls. Without those two calls, prepare binds to the
 * given view instead. Exposure, click and video start and end callbacks from the SDK are forwarded
 * as notify calls, and clear and destroy release the held views.
 */
package com.priritix.sdk.adapter.taku;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.priritix.sdk.client.AMAdMediaListener;
import com.priritix.sdk.client.AMAdMediaView;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.feedlist.AMNativeAd;
import com.priritix.sdk.client.feedlist.AMNativeInteractionListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;
import java.util.Map;

public class AMTNativeAd extends CustomNativeAd implements AMNativeInteractionListener {

    private final String TAG = "JHNADTAG";
    private Context context;
    private AMNativeAd nativeAdData;

    private AMAdMediaView mediaAdView;
    private ViewGroup adContainer;

    public AMTNativeAd(Context context, AMNativeAd ad) {
        this.context = context;
        this.nativeAdData = ad;
        // When a map already exists, the extras are added into it so that its other entries stay.
        // Keys that appear in both maps take the ad's values.
        Map<String, Object> newExtras = AMTAdapterGlobal.getExtrasMap(ad);
        Map<String, Object> networkInfoMap = getNetworkInfoMap();
        if (networkInfoMap != null) {
            networkInfoMap.putAll(newExtras);
        } else {
            setNetworkInfoMap(newExtras);
        }
        setAdData();
    }

    private void setAdData() {
        setTitle(nativeAdData.getTitle());
        setDescriptionText(nativeAdData.getDesc());
        setIconImageUrl(nativeAdData.getIconUrl());
        setMainImageUrl(nativeAdData.getImageUrl());
        setImageUrlList(nativeAdData.getImageUrlList());
        // This calls this class's own override, so the label comes from the app status mapping
        // below.
        setCallToActionText(getCallToActionText());
        // Pattern type 2 maps to "1", and every other value maps to "2".
        mAdSourceType = nativeAdData.getAdPatternType() == 2 ? "1" : "2";
    }

    @Override
    public void clear(View view) {
        super.clear(view);
        // Video is paused before the view references are dropped.
        onPause();
        mediaAdView = null;
        adContainer = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The field is nulled after the SDK destroy, so a second destroy call skips it.
        if (nativeAdData != null) {
            nativeAdData.destroy();
            nativeAdData = null;
        }
        mediaAdView = null;
        context = null;
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
    }

    @Override
    public View getAdMediaView(Object... object) {
        if (nativeAdData != null) {
            if (nativeAdData.isVideoAd()) {
                // Each call creates a new view and replaces the stored one. prepare binds
                // whichever view was stored last.
                mediaAdView = new AMAdMediaView(context);
                return mediaAdView;
            } else {
                return super.getAdMediaView(object);
            }
        }
        // A destroyed ad, with nativeAdData null, falls back to the base media view.
        return super.getAdMediaView(object);
    }

    @Override
    public String getCallToActionText() {
        boolean isAppAd = false;
        int appStatus = 0;
        if (nativeAdData != null) {
            isAppAd = nativeAdData.isAppAd();
            appStatus = nativeAdData.getAppStatus();
        }
        // Non-app ads get this label whatever their status is.
        if (!isAppAd) {
            return "浏览";
        }
        // For example, status 4 returns "下载", while an unlisted status such as 3 falls to the
        // default label.
        switch (appStatus) {
            case 0:
            case 4:
            case 16:
                return "下载";
            case 1:
                return "启动";
            case 2:
                return "更新";
            case 8:
                return "安装";
            default:
                return "浏览";
        }
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }


    @Override
    public ViewGroup getCustomAdContainer() {
        LogHelper.i(TAG, "getCustomAdContainer #3" + " enter adContainer = " + adContainer);
        // The container is created lazily and reused until clear or destroy nulls it.
        if (adContainer == null) {
            adContainer = new FrameLayout(context);
        }
        return adContainer;
    }

    @Override
    public void onAdClicked() {
        LogHelper.i(TAG, "onADClicked");
        // Reaches here because prepare registers this instance as the SDK's interaction listener.
        notifyAdClicked();
    }

    @Override
    public void onADStatusChanged(int i) {
    }

    @Override
    public void onAdError(AMError AMError) {
        LogHelper.i(TAG, "onAdError " + AMError);
    }

    @Override
    public void onAdExposed() {
        LogHelper.i(TAG, "onADExposed");
        // SDK exposure is reported to mediation as an impression.
        notifyAdImpression();
    }

    @Override
    public void onLoadApkProgress(int i) {
    }

    @Override
    public void onPause() {
        if (nativeAdData != null) {
            nativeAdData.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        // The ad is resumed before its video.
        if (nativeAdData != null) {
            nativeAdData.resume();
            nativeAdData.resumeVideo();
        }
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        LogHelper.i(TAG, "prepare #3" + " enter adContainer = " + adContainer + ", view = " + view);
        // A null view returns before any binding, so no click or exposure callbacks get
        // registered.
        if (view == null) {
            return;
        }
        List<View> clickViews = prepareInfo.getClickViewList();
        FrameLayout.LayoutParams choiceViewLayoutParams = prepareInfo.getChoiceViewLayoutParams();
        View closeView = prepareInfo.getCloseView();
        // Binds into the custom container if getCustomAdContainer created one, otherwise into the
        // given view. The boolean result is only logged.
        boolean result = nativeAdData.bindAdToView(view.getContext(), adContainer != null ? adContainer : view, choiceViewLayoutParams, clickViews, closeView, this);
        LogHelper.i(TAG, "result = " + result);
        // Any exception from the video binding is caught, so prepare still returns normally after
        // the ad binding above.
        try {
            if (nativeAdData.isVideoAd()) {
                // Only the start and completion callbacks are forwarded to mediation. The other
                // video events are ignored.
                nativeAdData.bindMediaAdToView(mediaAdView, new AMAdMediaListener() {
                    @Override
                    public void onVideoClicked() {}

                    @Override
                    public void onVideoCompleted() {
                        notifyAdVideoEnd();
                    }

                    @Override
                    public void onVideoError(AMError AMError) {}

                    @Override
                    public void onVideoInit() {}

                    @Override
                    public void onVideoLoaded(int i) {}

                    @Override
                    public void onVideoLoading() {}

                    @Override
                    public void onVideoPause() {}

                    @Override
                    public void onVideoReady() {}

                    @Override
                    public void onVideoResume() {}

                    @Override
                    public void onVideoStart() {
                        notifyAdVideoStart();
                    }

                    @Override
                    public void onVideoStop() {}
                });
            }
        } catch (Exception ignored) {

        }
    }
}
