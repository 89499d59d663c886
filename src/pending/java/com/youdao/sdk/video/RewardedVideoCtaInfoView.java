/*
 * Builds the call-to-action panel shown with a rewarded video. One of the two show methods
 * inflates a landscape or portrait layout into this view, fills it with ad text and an icon that
 * loads asynchronously, and stores the CTA text view in ctaTextView. In landscape the panel is
 * simply made visible. In portrait, slideIn makes it visible and translates it upward, and when
 * that animation ends the CTA starts to pulse. The running pulse is held in pulseAnimator, so each
 * new pulse and onDetachedFromWindow cancel it.
 */
package com.youdao.sdk.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youdao.sdk.R;
import com.youdao.sdk.common.YouDaoBrowser;
import com.youdao.sdk.nativeads.DownloadAppInfo;
import com.youdao.sdk.nativeads.ImageService;
import com.youdao.sdk.other.StringTruncator;

import java.util.Collections;
import java.util.Map;

public class RewardedVideoCtaInfoView extends RelativeLayout {
    /**
     * Set by showDownloadView or showAppView to the inflated cta_tv. It stays null until one of
     * them runs, which is why onDetachedFromWindow checks it.
     */
    public TextView ctaTextView;
    /**
     * The only pulse set kept alive. Property animators are not stopped by clearAnimation, so this
     * set has to be cancelled explicitly.
     */
    private AnimatorSet pulseAnimator;

    public RewardedVideoCtaInfoView(Context context) {
        super(context);
    }

    public RewardedVideoCtaInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardedVideoCtaInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales the view on both axes together from 1 to 1.02 and back every 800 ms, repeating
     * forever, so a 200 px wide button peaks at 204 px. A new pulse or detaching from the window
     * cancels the previous loop.
     */
    public final void startPulseAnimation(View view) {
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.02f, 1f);
        scaleDownY.setDuration(800);
        scaleDownY.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.02f, 1f);
        scaleDownX.setDuration(800);
        scaleDownX.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY);

        // Cancelling the old set before storing the new one keeps a single pulse loop per view,
        // even when pulses are started twice, as portrait showDownloadView does.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        pulseAnimator = scaleDown;
        scaleDown.start();
    }

    /**
     * Loads one image through ImageService and, in the success callback, sets the bitmap found in
     * the result map under the same url. On failure the image view keeps whatever it showed
     * before.
     */
    public final void loadIcon(final String url, final ImageView imageView) {
        ImageService.loadImages(
                getContext(), Collections.singletonList(url), new ImageService.ImageServiceListener() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(Map bitmaps) {
                        Bitmap bitmap = (Bitmap) bitmaps.get(url);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Requires appInfo to be non-null. Inflating attaches the chosen layout as a child of this
     * view, so the findViewById calls that follow resolve ids inside it.
     */
    public void showDownloadView(boolean isLandscape, String cta, final DownloadAppInfo appInfo) {
        if (isLandscape) {
            LayoutInflater.from(getContext()).inflate(R.layout.youdao_adsdk_view_video_cta_info_view_download_land, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.youdao_adsdk_view_video_cta_info_view_download_port, this);
        }

        TextView appNameTextView = (TextView) findViewById(R.id.app_name_tv);
        // The title is cut with a limit of 8 and the developer name with 15 before the developer
        // name is formatted into the developer string resource.
        String title = StringTruncator.truncate(appInfo.getAppTitle(), 8);
        appNameTextView.setText(title);


        TextView developerTextView = (TextView) findViewById(R.id.developer_tv);
        String developerName = StringTruncator.truncate(appInfo.getDeveloperName(), 15);
        String developer = getContext().getResources().getString(
                R.string.youdao_adsdk_download_app_developer, developerName);
        developerTextView.setText(developer);


        ImageView iconImageView = findViewById(R.id.icon_iv);
        loadIcon(appInfo.getAppIconImage(), iconImageView);

        TextView versionTextView = findViewById(R.id.version_tv);
        // INVISIBLE rather than GONE keeps the version row's space, so the layout around it does
        // not shift when the version is empty or null.
        if (TextUtils.isEmpty(appInfo.getAppVersion())) {
            versionTextView.setVisibility(INVISIBLE);
        } else {
            versionTextView.setVisibility(VISIBLE);
            String version = getContext().getResources().getString(
                    R.string.youdao_adsdk_rewarded_video_download_app_version, appInfo.getAppVersion());
            versionTextView.setText(version);
        }

        // The permission and privacy links read appInfo at click time and open the returned
        // addresses in YouDaoBrowser.
        findViewById(R.id.permission_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                YouDaoBrowser.open(getContext(), appInfo.getAppPermission());
            }
        });

        findViewById(R.id.privacy_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                YouDaoBrowser.open(getContext(), appInfo.getPrivacyPolicy());
            }
        });

        ctaTextView = (TextView) findViewById(R.id.cta_tv);
        ctaTextView.setText(cta);

        // Portrait starts the pulse at once. When slideIn's 200 ms translation ends it pulses
        // cta_tv again, and startPulseAnimation cancels this first loop.
        if (isLandscape) {
            setVisibility(VISIBLE);
        } else {
            slideIn(this);
            startPulseAnimation(ctaTextView);
        }
    }

    /**
     * Same flow as showDownloadView, with only a title, icon and CTA. Here no pulse starts until
     * slideIn's animation ends, and landscape gets no pulse.
     */
    public void showAppView(boolean isLandscape, String cta, String title, String iconImageUrl) {
        if (isLandscape) {
            LayoutInflater.from(getContext()).inflate(R.layout.youdao_adsdk_view_video_cta_info_view_land, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.youdao_adsdk_view_video_cta_info_view_port, this);
        }

        TextView titleTextView = (TextView) findViewById(R.id.title_tv);
        titleTextView.setText(title);

        loadIcon(iconImageUrl, (ImageView) findViewById(R.id.icon_iv));

        ctaTextView = (TextView) findViewById(R.id.cta_tv);
        ctaTextView.setText(cta);

        if (isLandscape) {
            setVisibility(VISIBLE);
        } else {
            slideIn(this);
        }
    }

    // Slides the view up from below its own height, then pulses the CTA.
    public final void slideIn(final View view) {
        view.setVisibility(VISIBLE);

        // Y moves from 1 to 0 of the view's own height. A 300 px tall panel starts 300 px lower
        // and ends at its laid-out position after 200 ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        );

        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // cta_tv is looked up again inside this view instead of being read from
                // ctaTextView.
                startPulseOn(RewardedVideoCtaInfoView.this, findViewById(R.id.cta_tv));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the slide-in translation on this view, and any view animation on the CTA, before
        // the pulse set is cancelled.
        this.clearAnimation();
        if (null != ctaTextView) {
            ctaTextView.clearAnimation();
        }
        // Cancelling and dropping the reference ends the infinite loop; a later
        // startPulseAnimation creates a fresh set.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    /**
     * Static bridge called from slideIn's anonymous listener. The parameter findViewById is the
     * view to pulse, not a lookup.
     */
    public static void startPulseOn(RewardedVideoCtaInfoView rewardedVideoCtaInfoView, View findViewById) {
        rewardedVideoCtaInfoView.startPulseAnimation(findViewById);
    }
}
