package com.youdao.sdk.splash;

import android.widget.ImageView;

import com.youdao.sdk.nativeads.AbnormalBehaviorType;
import com.youdao.sdk.nativeads.ImageService;

import java.util.Map;

public class ImageLoadCallback implements ImageService.ImageServiceListener {

    public ImageView imageView;
    public String imageUrl;
    public YoudaoSplashMediaViewV2 mediaView;

    @Override
    public void onSuccess(Map map) {
        // Loads again from cache, as a GIF when possible.
        YoudaoSplashMediaViewV2.loadGifImageFromAd(this.mediaView, this.imageView, this.imageUrl);
    }

    @Override
    public void onFail() {
        // A released ad leaves nothing to report or show. Otherwise the failure is reported
        // first, then a static load is tried.
        YoudaoSplashAdV2 splashAd = YoudaoSplashMediaViewV2.getSplashAd(this.mediaView);
        if (splashAd == null || splashAd.getNativeResponse() == null) {
            return;
        }
        splashAd.getNativeResponse().reportAbnormalBehavior(AbnormalBehaviorType.LOAD, this.imageUrl);
        YoudaoSplashMediaViewV2.loadStaticImageFromAd(this.mediaView, this.imageView, this.imageUrl);
    }
}
