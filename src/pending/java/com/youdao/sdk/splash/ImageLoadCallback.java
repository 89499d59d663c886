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
        // Assumes the ad has not been released. The failure is reported first, then a static load
        // is tried.
        YoudaoSplashMediaViewV2.getSplashAd(this.mediaView).getNativeResponse().reportAbnormalBehavior(AbnormalBehaviorType.LOAD, this.imageUrl);
        YoudaoSplashMediaViewV2.loadStaticImageFromAd(this.mediaView, this.imageView, this.imageUrl);
    }
}
