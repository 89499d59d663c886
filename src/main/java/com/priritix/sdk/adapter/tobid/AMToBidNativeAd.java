/*
 * Adapts one channel native feed ad (AMNativeAd) into the mediation framework's
 * WMCustomNativeAdData, so the framework can render it and receive its events. The constructor
 * copies these fields into the base class once: title, description, icon, images, pattern,
 * interaction type, button text and app privacy info. It also builds a media listener wrapper that
 * polls the channel ad for video duration and progress. The host then calls bindImageViews or
 * bindMediaView to fill the creative, and bindViewForInteraction to register click areas; channel
 * callbacks are relayed to the base class's callNativeAd methods and to the media wrapper. Video
 * control calls pass straight through to the channel ad, each guarded against a null ad.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.priritix.sdk.client.AMAdMediaListener;
import com.priritix.sdk.client.AMAdMediaView;
import com.priritix.sdk.client.AMAppInfo;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.feedlist.AMNativeAd;
import com.priritix.sdk.client.feedlist.AMNativeInteractionListener;
import com.czhj.sdk.common.utils.ImageManager;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.core.api.ad.feed.WMImage;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdMediaListenerWrapper;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 聚合信息流广告封装
 */
public final class AMToBidNativeAd extends WMCustomNativeAdData {

    private final String TAG = "AMToBidNATAG";
    /**
     * 广告视频进度看和上报定时器
     */
    private WMNativeAdMediaListenerWrapper nativeADMediaListener;

    /** 聚合广告数据源 */
    AMNativeAd amNativeAd;

    /**
     * Read by AMToBidNativeAdHandler.onResume, which resumes this ad only when the activity held
     * here equals the resumed one.
     */
    WeakReference<Activity> activityWeakReference;
    /** 聚合广告logo控件参数 */
    private FrameLayout.LayoutParams logoParams;


    /**
     * 构造方法.
     *
     * @param amNativeAd
     */
    public AMToBidNativeAd(final AMNativeAd amNativeAd) {
        this.amNativeAd = amNativeAd;
        // The wrapper reports video load, start, pause, resume, completion and errors to the
        // framework, and queries these two callbacks for timing. Both return -1 when there is no
        // channel ad, the same fallback onVideoStart uses.
        nativeADMediaListener = new WMNativeAdMediaListenerWrapper(this, new WMNativeAdMediaListenerWrapper.IVideoInfoFormChannel() {
            @Override
            public long getVideoDuration() {
                // 自定义渠道视频总时长，无数据时返回-1
                if (amNativeAd != null) {
                    return amNativeAd.getVideoDuration();
                }
                return -1;
            }

            @Override
            public long getVideoProgress() {
                // 自定义渠道当前视频播放进度时间，无数据时返回-1
                if (amNativeAd != null) {
                    return amNativeAd.getVideoCurrentPosition();
                }
                return -1;
            }
        });

        // Runs after amNativeAd and the wrapper are assigned, because the getters it calls read
        // amNativeAd. With a null ad it does nothing and the base-class fields stay unset.
        initADData();
    }


    /**
     * 封装聚合数据map.
     */
    private void initADData() {

        if (amNativeAd != null) {
            setIsExpressAd(false);// 设置是否是模板渲染类型
            setIsNativeDrawAd(false);// 设置是否是原生视频广告
            // Each setter takes its value from this class's getter of the same name, which reads
            // the channel ad. The base class therefore holds a snapshot taken at construction,
            // since initADData is only called from the constructor.
            setTitle(getTitle());
            setDesc(getDesc());
            setIconUrl(getIconUrl());
            // Stored as the mapped framework pattern, not the raw channel value; for example,
            // channel pattern 2 is stored as 4.
            setAdPatternType(getAdPatternType());
            setInteractionType(getInteractionType());
            setCTAText(getCTAText());
            setImageList(getImageList());
            setImageUrlList(getImageUrlList());


            AMAppInfo appInfo = amNativeAd.getAppInfo();
            if (appInfo != null) {
                // The fourth and seventh fields are left as empty strings; all the others come
                // from the channel app info.
                WMNativePrivacyInfo privacyInfo = new WMNativePrivacyInfo(
                        appInfo.getAppName(),//AppName
                        appInfo.getVersionName(),//App版本号
                        appInfo.getPacakgesSize(),//App包大小
                        "",
                        appInfo.getAuthorName(),//开发者名称
                        appInfo.getPrivacyAgreement(),//隐私协议链接
                        "",
                        appInfo.getPermissionsUrl(),//权限列表链接
                        appInfo.getDescriptionUrl()
                );
                setAppInfo(privacyInfo);
            }

        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int logoId) {
        try {
            // A null ad or an empty view list is a no-op, which also protects the
            // imageViews.get(0) below.
            if (amNativeAd == null || imageViews == null || imageViews.isEmpty()) {
                return;
            }
            // This checks the raw channel pattern (1 for a single image, 3 for multiple images,
            // per getAdPatternType's mapping), not the mapped value stored in the base class.
            if (amNativeAd.getAdPatternType() == 1) {
                String imgUrl = amNativeAd.getImageUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Only the first view is filled for a single image; placeholder and error both
                    // use the logoId resource.
                    ImageView iv = imageViews.get(0);
                    ImageManager.with(context).load(imgUrl).placeholder(logoId).error(logoId).into(iv);
                }
            } else if (amNativeAd.getAdPatternType() == 3 && amNativeAd.getImageUrlList() != null) {
                // Binds views and URLs in pairs up to the shorter list. For example, 3 views and 2
                // URLs load 2 images and leave the third view untouched.
                int len = Math.min(imageViews.size(), amNativeAd.getImageUrlList().size());
                for (int i = 0; i < len; i++) {
                    String imgUrl = amNativeAd.getImageUrlList().get(i);
                    ImageView iv = imageViews.get(i);
                    ImageManager.with(context).load(imgUrl).placeholder(logoId).error(logoId).into(iv);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup container) {
        TDLogUtils.i(TAG, "bindMediaView enter ");
        if (amNativeAd == null) {
            return;
        }
        AMAdMediaView mediaView = null;
        // 将mediaView添加到container中去，用于聚合sdk在该容器中添加视频view
        if (container != null) {
            // A fresh media view is created on every call. The removeAllViews below clears the
            // container first, so repeated binds leave only one media view inside it.
            mediaView = new AMAdMediaView(context);
            mediaView.setBackgroundColor(Color.BLACK);
            // A newly created view normally has no layout params, so this usually ends up as full
            // width and wrap-content height.
            ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            container.removeAllViews();
            container.addView(mediaView, lp);
        }
        if (mediaView != null) {
            // Channel video events are forwarded to the framework wrapper; init, loading, ready,
            // stop and clicked are received but not forwarded.
            amNativeAd.bindMediaAdToView(mediaView, new AMAdMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoLoaded(int i) {
                    TDLogUtils.i(TAG, "onVideoLoaded");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoLoad();
                    }
                }

                @Override
                public void onVideoStart() {
                    TDLogUtils.i(TAG, "onVideoStart");
                    if (nativeADMediaListener != null) {
                        if (amNativeAd != null) {

                            // Duration is read again at start, so the framework gets the channel's
                            // value, or -1 without an ad, matching the wrapper's duration
                            // callback.
                            nativeADMediaListener.onVideoStart(amNativeAd.getVideoDuration());
                        } else {
                            nativeADMediaListener.onVideoStart(-1);
                        }
                    }
                }

                @Override
                public void onVideoPause() {
                    TDLogUtils.i(TAG, "onVideoPause");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    TDLogUtils.i(TAG, "onVideoResume");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoCompleted() {
                    TDLogUtils.i(TAG, "onVideoCompleted");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoError(AMError amError) {
                    TDLogUtils.i(TAG, "onVideoError " + amError);
                    if (nativeADMediaListener != null) {
                        // The channel error is converted to the framework's adapter error type
                        // before it is reported.
                        nativeADMediaListener.onVideoError(AMToBidGlobal.makeAdapterError(amError));
                    }
                }

                @Override
                public void onVideoStop() {
                }

                @Override
                public void onVideoClicked() {
                }
            });
        } else {
            // 容器为空，进行报错
            TDLogUtils.i(TAG, "bindMediaView err :视频容器为空 ");
            // With no container there is nowhere to play, so the framework receives error -2510
            // instead of a bound video.
            if (nativeADMediaListener != null) {
                nativeADMediaListener.onVideoError(new WMAdapterError(-2510, "视频容器为空!"));
            }
        }
    }

    @Override
    public void stopVideo() {
        if (amNativeAd != null) {
            amNativeAd.stopVideo();
        }
    }


    @Override
    public void setVideoProgressUpdateInterval(int i) {
        if (nativeADMediaListener == null) {
            // The constructor normally creates the wrapper already; this fallback wrapper has no
            // channel duration or progress source.
            nativeADMediaListener = new WMNativeAdMediaListenerWrapper(this);
        }
        nativeADMediaListener.setVideoProgressUpdateInterval(i);
    }

    @Override
    public Object getOriginNativeAdData() {
        // Exposes the raw channel ad, so callers can reach channel-specific API beyond what this
        // adapter maps.
        return amNativeAd;
    }

    /**
     * @return 自定义渠道广告标题
     */
    public String getTitle() {
        if (amNativeAd != null) {
            return amNativeAd.getTitle();
        }
        return "";
    }

    /**
     * @return 自定义渠道广告描述
     */
    public String getDesc() {
        if (amNativeAd != null) {
            return amNativeAd.getDesc();
        }
        return "";
    }

    /**
     * @return 自定义渠道广告图标url
     */
    public String getIconUrl() {
        if (amNativeAd != null) {
            return amNativeAd.getIconUrl();
        }
        return "";
    }


    /**
     * 渠道广告的样式 映射成统一样式
     *
     * @return 统一广告样式
     */
    public int getAdPatternType() {
        // Maps channel pattern codes to framework codes: 1 (single image) becomes 2, 3 (multiple
        // images) stays 3, and 2 (video) becomes 4. Any other code, or a null ad, gives 0.
        int adPattern = 0;
        if (amNativeAd != null) {

            switch (amNativeAd.getAdPatternType()) {
                case 1://单图
                    adPattern = 2;
                    break;
                case 3://多图
                    adPattern = 3;
                    break;
                case 2://视频
                    adPattern = 4;
                    break;
            }
        }
        return adPattern;
    }

    /**
     * 渠道广告的按钮文案
     *
     * @return 广告按钮文案
     */
    public String getCTAText() {
        if (amNativeAd != null) {
            return amNativeAd.getCTAText();
        }
        // The default button text is used only when there is no ad; a null text from the channel
        // ad is returned as is.
        return "查看详情";
    }


    /**
     * @return 单图时只含该图，否则为多图列表
     */
    public List<WMImage> getImageList() {
        if (amNativeAd != null) {
            List<WMImage> imageList = new ArrayList<>();
            // A single image URL takes precedence over the URL list, so an ad with both yields one
            // WMImage. getImageUrlList uses the same precedence, so the two lists line up index by
            // index.
            if (!TextUtils.isEmpty(amNativeAd.getImageUrl())) {
                imageList.add(createWMImage(amNativeAd.getImageUrl(), amNativeAd));
            } else if (amNativeAd.getImageUrlList() != null) {
                for (int i = 0; i < amNativeAd.getImageUrlList().size(); i++) {
                    String url = amNativeAd.getImageUrlList().get(i);
                    imageList.add(createWMImage(url, amNativeAd));
                }
            }
            return imageList;
        }
        // Returns null, not an empty list, when there is no ad.
        return null;
    }

    public List<String> getImageUrlList() {
        if (amNativeAd != null) {
            if (!TextUtils.isEmpty(amNativeAd.getImageUrl())) {
                List<String> sl = new ArrayList<>();
                sl.add(amNativeAd.getImageUrl());
                return sl;
            }
            // Returns the channel's own list object, which may itself be null.
            return amNativeAd.getImageUrlList();
        }
        return null;
    }

    /**
     * @return 广告类型 下载or非下载
     */
    public int getInteractionType() {
        if (amNativeAd != null) {
            // App download ads map to 1, other ads to 2, and a missing ad to 0.
            if (amNativeAd.isAppAd()) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    private WMImage createWMImage(String url, final AMNativeAd amNativeAd) {

        // Width and height are read from the ad on each call, so every image of a multi-image ad
        // reports the same picture size. isValid returns true whatever the URL.
        return new WMImage() {

            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public int getWidth() {
                return amNativeAd.getPictureWidth();
            }

            @Override
            public int getHeight() {
                return amNativeAd.getPictureHeight();
            }

            @Override
            public String getImageUrl() {
                return url;
            }
        };
    }

    /**
     * 将对应渠道广告view绑定到windmill
     *
     * @param clickViews 原生广告属性 点击区域
     */
    @Override
    public void bindViewForInteraction(Context context, View customRenderView, List<View> clickViews, List<View> creativeViews, View closeView) {
        TDLogUtils.i(TAG, "bindViewForInteraction enter ");
        if (amNativeAd == null || customRenderView == null) {
            return;
        }

        // logoParams is whatever setAdLogoParams stored before this call, or null if it was never
        // called. A null argument fills the slot between clickViews and creativeViews.
        amNativeAd.bindAdToView(context, customRenderView, logoParams, clickViews, null, creativeViews, new AMNativeInteractionListener() {
            @Override
            public void onAdError(AMError amError) {
                // A channel render error is reported to the framework as a show failure.
                callNativeAdShowError(AMToBidGlobal.makeAdapterError(amError));
            }

            @Override
            public void onAdExposed() {
                // Exposure is what the framework receives as the show event; clicks on the
                // registered views arrive separately through onAdClicked.
                callNativeAdShow();
            }

            @Override
            public void onADStatusChanged(int adStatus) {
                if (amNativeAd == null) {
                    return;
                }
                // The status is read from the ad rather than from the adStatus argument. Each
                // listed code maps to one download callback, and unlisted codes are ignored.
                switch (amNativeAd.getAppStatus()) {
                    case 0:
                        callNativeAdAPKDownloadIdle();
                        break;
                    case 4:
                        callNativeAdAPKDownloadActive(1000L, 500L, "", "");
                        break;
                    case 32:
                        callNativeAdAPKDownloadPaused(1000L, 500L, "", "");
                        break;
                    case 16:
                        callNativeAdAPKDownloadFailed(1000L, 500L, "", "");
                        break;
                    case 8:
                        callNativeAdAPKDownloadFinished(1000L, "", "");
                        break;
                    case 1:
                        callNativeAdAPKDownloadInstalled("", "");
                        break;
                }
            }

            @Override
            public void onAdClicked() {
                callNativeAdClick();
            }

            @Override
            public void onLoadApkProgress(int i) {
            }
        });
        if (closeView != null) {
            // Tapping the close view reports a dislike with index 0 and reason "am". This replaces
            // any click listener already set on closeView.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callNativeAdDislikeSelect(0, "am", true);
                }
            });
        }
    }

    /**
     * 销毁聚合广告数据源
     */
    @Override
    public void destroy() {
        if (amNativeAd != null) {
            // Only the channel ad is released; amNativeAd is not cleared, so the null guards
            // elsewhere still pass afterwards.
            amNativeAd.destroy();
        }
    }

    /**
     * @return 自定义渠道视频原始信息
     */
    @Override
    public long getVideoDuration() {
        if (amNativeAd != null) {
            return amNativeAd.getVideoDuration();
        }
        // Without an ad, the base class's duration is returned instead of -1.
        return super.getVideoDuration();
    }

    @Override
    public void setVideoMute(boolean mute) {
        if (amNativeAd != null) {
            amNativeAd.setVideoMute(mute);
        }
    }

    @Override
    public void startVideo() {
        if (amNativeAd != null) {
            amNativeAd.startVideo();
        }
    }


    @Override
    public void pauseVideo() {
        if (amNativeAd != null) {
            amNativeAd.pauseVideo();
        }
    }

    @Override
    public void resumeVideo() {
        if (amNativeAd != null) {
            amNativeAd.resumeVideo();
        }
    }


    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams logoParams) {
        // Only stored here; it takes effect on the next bindViewForInteraction, which passes it to
        // the channel ad.
        this.logoParams = logoParams;
    }
}
