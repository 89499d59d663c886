/*
 * Shows the link buttons of a splash ad that offers several destinations, fills their labels from
 * the ad's extras and plays a one-time sweep animation over them. bindAd must run first: it stores
 * the ad, sets the bottom padding, binds labels and listeners, then posts the animation. Taps on
 * the numbered buttons go through handleClick, which tries a mini program, then a deeplink, then
 * the plain URL, and in each branch passes the click to the ad response. A tap on the primary
 * button only records a click. Detaching drops the ad, after which taps do nothing.
 */
package com.youdao.sdk.splash.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.sdk.R;
import com.youdao.sdk.common.WxHelper;
import com.youdao.sdk.common.YouDaoAd;
import com.youdao.sdk.common.YouDaoBrowser;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.other.DeeplinkUtils;
import com.youdao.sdk.other.DensityUtils;
import com.youdao.sdk.splash.YoudaoSplashAdV2;

/**
 * 开屏多链广告视图，展示多个跳转入口的文案
 */
public class SplashMultiLinkView extends FrameLayout implements View.OnClickListener {
    /**
     * Set by bindAd only when a native response is present, and cleared on detach.
     */
    public YoudaoSplashAdV2 adData;

    public SplashMultiLinkView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public SplashMultiLinkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SplashMultiLinkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public final void playClickAnimation() {
        ImageView animIv = (ImageView) findViewById(R.id.click_btn_anim_iv);
        ImageView animIv1 = (ImageView) findViewById(R.id.click_btn_anim_iv_1);
        ImageView animIv2 = (ImageView) findViewById(R.id.click_btn_anim_iv_2);

        ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(animIv, "translationX",
                1000);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(animIv1, "translationX",
                1000);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(animIv2, "translationX",
                1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator0, objectAnimator1, objectAnimator2);
        animatorSet.setDuration(800);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                super.onAnimationStart(animation, isReverse);
                animIv.setVisibility(VISIBLE);
                animIv1.setVisibility(VISIBLE);
                animIv2.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                animIv.setVisibility(GONE);
                animIv1.setVisibility(GONE);
                animIv2.setVisibility(GONE);
                // The guide appears only after the sweep ends, so it and the sweep images are
                // never shown together.
                findViewById(R.id.click_guide_bg).setVisibility(VISIBLE);
                findViewById(R.id.click_guide_iv).setVisibility(VISIBLE);
            }
        });
        animatorSet.start();
    }

    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.youdao_adsdk_view_multi_link, this);
    }

    public final void handleClick(View view, String deeplink, String wxMiniProgram, String url) {
        if (adData == null || adData.getNativeResponse() == null) {
            return;
        }

        // Order of tries: a mini program that launches, then a deeplink that is not skipped for
        // this response and opens, then the URL. The first two branches store an empty string
        // under the click-URL tag, and the last stores the URL there.
        if (!TextUtils.isEmpty(wxMiniProgram) && WxHelper.launchMiniProgram(getContext(), wxMiniProgram)) {
            view.setTag(R.id.youdao_adsdk_splash_ad_click_url, "");
            adData.getNativeResponse().handleClick(view);
        }
        else if (!TextUtils.isEmpty(deeplink) && !DeeplinkUtils.shouldSkipDeeplink(adData.getNativeResponse(), deeplink)
                && DeeplinkUtils.openDeeplink(getContext(), deeplink, "")) {
            view.setTag(R.id.youdao_adsdk_splash_ad_click_url, "");
            adData.getNativeResponse().handleClick(view);
        }
        else {
            view.setTag(R.id.youdao_adsdk_splash_ad_click_url, url);
            // The SDK browser opens only when the global options enable it; the response's
            // handleClick runs either way.
            if (YouDaoAd.getYouDaoOptions().isSdkBrowserEnabled()) {
                YouDaoBrowser.open(getContext(), url, adData.getNativeResponse());
            }
            adData.getNativeResponse().handleClick(view);
        }
    }

    public void bindAd(YoudaoSplashAdV2 adData) {
        if (adData == null || adData.getNativeResponse() == null) {
            return;
        }

        this.adData = adData;
        // Full-screen ads get no bottom padding and other ads 30 dp, which is 90 px at a density
        // of 3.
        if (adData.isFullScreen()) {
            setPadding(0, 0, 0, DensityUtils.dipToPx(getContext(), 0));
        }
        else {
            setPadding(0, 0, 0, DensityUtils.dipToPx(getContext(), 30));
        }
        setVisibility(VISIBLE);

        NativeResponse ad = adData.getNativeResponse();
        ((TextView) findViewById(R.id.jump_tv)).setText(ad.getExtraString("clkText", ""));
        // This button reaches the last branch of onClick, which records a plain click instead of
        // going through handleClick.
        findViewById(R.id.click_btn).setOnClickListener(this);

        ((TextView) findViewById(R.id.jump_tv_1)).setText(ad.getExtraString("clkText1", ""));
        findViewById(R.id.click_btn_1).setOnClickListener(this);

        // The third button is made visible and given a listener only for this multi-link variant;
        // otherwise it keeps the layout's own visibility.
        if (adData.isMultiLinkType4()) {
            ((TextView) findViewById(R.id.jump_tv_2)).setText(ad.getExtraString("clkText2", ""));
            findViewById(R.id.click_btn_2).setVisibility(VISIBLE);
            findViewById(R.id.click_btn_2).setOnClickListener(this);
        }

        // Posting defers the animation to the UI message queue, and until attachment if the view
        // is not yet attached.
        post(this::playClickAnimation);
    }

    @Override
    public void onClick(View view) {
        // Guards against taps that arrive after detach cleared the ad; whenever adData is set,
        // bindAd has ensured its response is non-null.
        if (adData == null) {
            return;
        }
        // Each numbered button reads its numbered extras. When a deeplink or mini program exists,
        // the fallback URL becomes the response's main click destination instead of the button's
        // own link. For example, with deeplink1 set and clk1 "x", a deeplink that fails to open
        // sends the user to getClickDestinationUrl, not to "x".
        if (view.getId() == R.id.click_btn_1) {
            String url = adData.getNativeResponse().getExtraString("clk1", "");
            String deeplink = adData.getNativeResponse().getExtraString("deeplink1", "");
            String wxMiniProgram = adData.getNativeResponse().getExtraString("wxMiniProgram1", "");
            boolean deepLinkExists = !TextUtils.isEmpty(deeplink) || !TextUtils.isEmpty(wxMiniProgram);
            if (deepLinkExists) {
                url = adData.getNativeResponse().getClickDestinationUrl();
            }
            handleClick(view, deeplink, wxMiniProgram, url);
        }
        else if (view.getId() == R.id.click_btn_2) {
            String url = adData.getNativeResponse().getExtraString("clk2", "");
            String deeplink = adData.getNativeResponse().getExtraString("deeplink2", "");
            String wxMiniProgram = adData.getNativeResponse().getExtraString("wxMiniProgram2", "");
            boolean deepLinkExists = !TextUtils.isEmpty(deeplink) || !TextUtils.isEmpty(wxMiniProgram);
            if (deepLinkExists) {
                url = adData.getNativeResponse().getClickDestinationUrl();
            }
            handleClick(view, deeplink, wxMiniProgram, url);
        }
        else {
            adData.recordClick(view);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // With the ad cleared, later callbacks such as onClick return early.
        adData = null;
    }
}
