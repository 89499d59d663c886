/*
 * Reacts to media display state for a YoudaoSplashMediaViewV2 through that class's static
 * accessors. onShow makes the view's active area visible, which requires that area to have been
 * set. onError reports a SHOW abnormal behavior with the ad's video URL while the view still holds
 * an ad. Completion and stop are ignored.
 */
package com.youdao.sdk.splash;

import android.view.View;

import com.youdao.sdk.nativeads.AbnormalBehaviorType;
import com.youdao.sdk.other.MediaStateListener;

/**
 * 素材区 显示展示时机 监听
 */
public class MediaViewStateListener implements MediaStateListener {
    public YoudaoSplashMediaViewV2 mediaView;

    /**
     * 展示
     */
    @Override
    public void onShow() {
        // 展示可交互组件
        YoudaoSplashMediaViewV2.getActiveArea(mediaView).setVisibility(View.VISIBLE);
    }

    /**
     * 上报视频素材的展示异常
     */
    @Override
    public void onError() {
        if (YoudaoSplashMediaViewV2.getSplashAd(this.mediaView) != null) {
            YoudaoSplashMediaViewV2.getSplashAd(this.mediaView).getNativeResponse().reportAbnormalBehavior(AbnormalBehaviorType.SHOW, YoudaoSplashMediaViewV2.getSplashAd(this.mediaView).getVideoUrl());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStop() {

    }
}
