/*
 * Hosts the lower part of a splash ad by inflating a fixed layout into itself and turning on one
 * interaction component chosen by the ad's click type. setClickData shows the slide, shake,
 * rotation, multi-link, three-in-one or default jump area. It wires that area's click handler or
 * sensor detector to record a click on the ad and remembers the chosen view as activeArea, which
 * helper callbacks reach through the static accessors. The image helpers load a cached GIF or fall
 * back to a static image through the ad's native response. release frees the ad, the video player
 * and the detectors, and runs automatically when the view leaves its window.
 */
package com.youdao.sdk.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.common.CacheService;
import com.youdao.sdk.R;
import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.nativeads.ClickDetailInfo;
import com.youdao.sdk.nativeads.ImageViewService;
import com.youdao.sdk.other.DeviceInfo;
import com.youdao.sdk.player.YoudaoVideoPlayerView;
import com.youdao.sdk.splash.view.AdTouchTraceView;
import com.youdao.sdk.splash.view.SplashMultiLinkView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 开屏底部容器（素材区），负责展示和点击
 */
public final class YoudaoSplashMediaViewV2 extends FrameLayout implements View.OnClickListener {
    /**
     * Pairs a label with a ratio value: 1:2 as 0.5 and 9:16 as 0.5625.
     */
    public static Pair<String, Float> ratio1To2Pair = new Pair<>("全屏banner开屏1:2", 0.5f);
    public static Pair<String, Float> ratio9To16Pair = new Pair<>("全屏banner开屏9:16", 9f / 16f);
    public YoudaoSplashAdV2 splashAd;
    public ShakeDetector shakeDetector;
    public YoudaoVideoPlayerView videoPlayerView;
    public RotationDetector rotationDetector;

    /**
     * The interactive view chosen by setClickData; it is null until setClickData runs, and
     * MediaViewStateListener.onShow makes it visible.
     */
    public View activeArea;

    public YoudaoSplashMediaViewV2(Context context) {
        super(context);
        // Every constructor attaches the layout to this view, so the ids looked up in setClickData
        // are found among its children.
        inflateLayout();
    }

    public YoudaoSplashMediaViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public YoudaoSplashMediaViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void setClickData(final YoudaoSplashAdV2 ad) {
        // Full-screen click makes the whole root clickable in addition to whichever component is
        // chosen below.
        if (ad.isFullScreenClick()) {
            findViewById(R.id.splash_media_root_view).setOnClickListener(this);
        }
        // The branches are tested in this order and exactly one runs.
        if (ad.isSlide()) {
            findViewById(R.id.slide_area).setVisibility(View.VISIBLE);
            AdTouchTraceView slideTracerView = findViewById(R.id.slide_view);
            slideTracerView.setIsSupportClick(ad.isFullScreenClick());
            slideTracerView.setSlideAngle(ad.getSlideAngle());
            slideTracerView.setOnClickListener(this);

            TextView slideTip = findViewById(R.id.slide_tip_1);
            slideTip.setText(ad.getDetailText());
            activeArea = findViewById(R.id.slide_guide_area);
        } else if (ad.isShake()) {
            final View shakeArea = findViewById(R.id.shake_tip_area);
            shakeArea.setVisibility(View.VISIBLE);
            TextView shakeTip = findViewById(R.id.shake_skip_tip);
            shakeTip.setText(ad.getDetailText());

            shakeDetector = ShakeDetectorFactory.create(
                    ad.getShakeSpeed(),
                    ad.getRotationAngle(),
                    (x, y, z) -> {
                        // The shake data is set on the response before the click is recorded on
                        // the shake area.
                        ad.getNativeResponse().setShakeData(new ClickDetailInfo.AdShakeData(x, y, z));
                        ad.recordClick(shakeArea);
                    });

            activeArea = shakeArea;
        } else if (ad.isRotation()) {
            final View rotationArea = findViewById(R.id.rotation_area);
            rotationArea.setVisibility(View.VISIBLE);
            TextView shakeTip = findViewById(R.id.rotation_skip_tip);
            shakeTip.setText(ad.getDetailText());

            // The detector's progress, already in 0..1 and rounded up to hundredths, drives the
            // Lottie progress bar directly. On completion the per-axis angles and hold time are
            // stored as turn data, then a click on the rotation area is recorded.
            rotationDetector = new RotationDetector(
                    YoudaoSDK.getAppContext(),
                    new RotationDetector.RotationListener() {
                        @Override
                        public void onProgressChanged(Float progress) {
                            LottieAnimationView progressBar =
                                    findViewById(R.id.progress_iv);
                            progressBar.setProgress(progress);
                        }

                        @Override
                        public void onRotationComplete(double[] droppedAngle, long holdingDuration) {
                            ad.getNativeResponse().setTurnData(new ClickDetailInfo.AdTurnData(
                                    droppedAngle, holdingDuration));
                            ad.recordClick(rotationArea);
                        }
                    },
                    ad.getRotationAngle());
            // Starts the sensor immediately instead of waiting for a lifecycle resume.
            rotationDetector.startListening();
            activeArea = rotationArea;
        } else if (ad.isMultiLinkType3() || ad.isMultiLinkType4()) {
            SplashMultiLinkView multiLinkView = findViewById(R.id.multi_link_view);
            multiLinkView.bindAd(ad);
            activeArea = multiLinkView;
        } else if (ad.isThreeInOne()) {
            final View threeInOneArea = findViewById(R.id.three_in_one_click_area);
            threeInOneArea.setVisibility(View.VISIBLE);

            // Uses the same rotation handling as the rotation branch but without a progress
            // display, alongside the slide view set up below; either gesture records a click.
            rotationDetector = new RotationDetector(
                    YoudaoSDK.getAppContext(),
                    new RotationDetector.RotationListener() {
                        @Override
                        public void onProgressChanged(Float progress) {
                            // none
                        }

                        @Override
                        public void onRotationComplete(double[] droppedAngle, long holdingDuration) {
                            ad.getNativeResponse().setTurnData(new ClickDetailInfo.AdTurnData(
                                    droppedAngle, holdingDuration));
                            ad.recordClick(threeInOneArea);
                        }
                    },
                    ad.getRotationAngle());
            rotationDetector.startListening();
            AdTouchTraceView slideTracerView = findViewById(R.id.three_in_one_slide_view);
            slideTracerView.setIsSupportClick(true);
            slideTracerView.setSlideAngle(ad.getSlideAngle());
            slideTracerView.setHasTrace(false);
            slideTracerView.setOnClickListener(this);

            View guideImage = findViewById(R.id.three_in_one_guide_iv);
            ViewGroup.LayoutParams params = guideImage.getLayoutParams();
            DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
            // Keeps the guide image height at 305/375 of the screen width. Multiplying before
            // dividing keeps integer precision: a width of 1080 gives 329400 / 375 = 878.
            params.height = 305 * deviceInfo.getScreenWidth() / 375;

            slideTracerView.setStartArea(findViewById(R.id.click_and_start_slide_view));

            activeArea = threeInOneArea;
        } else {
            // 默认跳转组件
            View clickArea = findViewById(R.id.click_btn_area);
            clickArea.setVisibility(View.VISIBLE);
            // 点击区域设置监听
            clickArea.setOnClickListener(this);
            TextView jumpTip = findViewById(R.id.jump_tv);
            jumpTip.setText(ad.getDetailText());
            activeArea = clickArea;
        }

        // The three-in-one area keeps its own placement; every other full-screen ad lifts its
        // active area by the bottom button margin. The cast requires activeArea's layout params to
        // be FrameLayout.LayoutParams.
        if (ad.isFullScreen() && !ad.isThreeInOne()) {
            LayoutParams params = (LayoutParams) activeArea.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.youdao_adsdk_splash_bottom_btn_margin);
        }
    }

    @Override
    public void onClick(View v) {
        // After release splashAd is null, so clicks are ignored.
        if (this.splashAd != null) {
            this.splashAd.recordClick(v);
        }
    }

    public final void inflateLayout() {
        LayoutInflater factory = LayoutInflater.from(getContext());
        int layId = R.layout.youdao_adsdk_view_splash_media_v2;
        factory.inflate(layId, this);
    }

    /**
     * These static accessors let ImageLoadCallback and MediaViewStateListener read the view's
     * fields.
     */
    public static YoudaoSplashAdV2 getSplashAd(YoudaoSplashMediaViewV2 splashMediaView) {
        return splashMediaView.splashAd;
    }

    public static View getActiveArea(YoudaoSplashMediaViewV2 splashMediaView) {
        return splashMediaView.activeArea;
    }

    /**
     * An empty cache path, or a GifDrawable that fails to open, falls back to loadStaticImage, so
     * the static loader is tried in both cases.
     */
    public final void loadGifImage(final ImageView loopGifImageView, String url) {
        String loopGifPath = CacheService.getFilePath(url);
        try {
            if (!TextUtils.isEmpty(loopGifPath)) {
                GifDrawable gifDrawable = new GifDrawable(loopGifPath);
                loopGifImageView.setImageDrawable(gifDrawable);
            } else {
                loadStaticImage(loopGifImageView, url);
            }
        } catch (IOException e) {
            loadStaticImage(loopGifImageView, url);
        }
    }

    public static void loadGifImageFromAd(YoudaoSplashMediaViewV2 splashMediaView, final ImageView loopGifImageView, String url) {
        splashMediaView.loadGifImage(loopGifImageView, url);
    }

    public final void loadStaticImage(final ImageView staticImageView, String url) {
        // Needs splashAd and its native response to be non-null, because the image options and the
        // image listener are read from them.
        ImageViewService.loadImage(url, staticImageView, this.splashAd.getNativeResponse().getImageOptions(), this.splashAd.getNativeResponse().getImageListener());
    }

    public static void loadStaticImageFromAd(YoudaoSplashMediaViewV2 splashMediaView, final ImageView staticImageView, String url) {
        splashMediaView.loadStaticImage(staticImageView, url);
    }

    /**
     * 释放资源
     */
    public final void release() {
        // Releases the ad first, then the video player (stopped before it is released), then both
        // detectors. The detectors are only stopped and not nulled, so a repeated call stops them
        // again.
        if (this.splashAd != null) {
            this.splashAd.release();
            this.splashAd = null;
        }
        if (videoPlayerView != null) {
            videoPlayerView.stop();
            videoPlayerView.release();
            videoPlayerView = null;
        }
        if (shakeDetector != null) {
            shakeDetector.destroy();
        }
        if (rotationDetector != null) {
            rotationDetector.stopListening();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 开屏结束移除的时候自动释放资源
        release();
    }

}
