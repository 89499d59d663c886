/*
 * Overlay controls for a rewarded video ad: a countdown label, a mute toggle that works by
 * changing the device's music stream volume, a call-to-action shown at once or deferred, and close
 * views revealed at the end card. bindAd must run before the other methods, since it inflates the
 * landscape or portrait layout and looks up the views they use. startAudio saves the current
 * volume, registers a receiver that keeps the icon, player and saved volume in step with hardware
 * volume changes, and takes audio focus. release puts the saved volume back and gives up the
 * receiver and focus. CTA taps go to the response's CTA handler, other taps on the view go to its
 * ad-click handler, and the close views and right icon finish the hosting activity.
 */
package com.youdao.sdk.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youdao.sdk.R;
import com.youdao.sdk.other.DensityUtils;
import com.youdao.sdk.other.Drawables;
import com.youdao.sdk.other.PreferenceStore;

/**
 * 激励视频广告播放时的控制条
 */
public class RewardedVideoControlView extends RelativeLayout {
    /**
     * Told before the ad response handles a CTA tap or a whole-view tap.
     */
    public interface ActionListener {
        void onAction();
    }

    public NativeVideoAd videoAd;
    public ActionListener actionListener;

    public ViewGroup countdownContainer;

    public RewardedVideoCtaInfoView ctaInfoView;
    public TextView ctaText;

    /**
     * True while a portrait ad with info-card data waits for onCountdownTick to show its CTA;
     * landscape ads and ads without card data show it during bindAd.
     */
    public boolean ctaPending;

    public TextView countdownText;
    public ImageView muteIcon;

    public boolean showRightIcon;

    /**
     * Both are created hidden by addCloseViews and shown by showEndCard: a small visible button
     * plus a larger invisible touch target over the same corner.
     */
    public View closeButton;
    public View closeHitArea;

    public AudioManager audioManager;
    public VolumeReceiver volumeReceiver;

    private int getStoredMusicVolume() {
        int volume;
        try {
            // A stored value that does not parse, such as an empty or null string, gives 0.
            volume = Integer.parseInt(PreferenceStore.getString("originalVolume"));
        }
        catch (NumberFormatException e) {
            volume = 0;
        }

        return volume;
    }

    /**
     * Keeps the stored volume at the latest non-zero level and resyncs the icon and player only when the
     * muted state flipped, such as hardware keys taking the volume to zero.
     */
    public class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                // Muted means the music stream is at 0; only non-zero levels overwrite the saved
                // volume, so unmuting can bring back the last audible level.
                boolean mute = isMuted();
                if (!mute) {
                    saveVolume();
                }
                // True exactly when the icon's selected state disagrees with the stream, so
                // repeated broadcasts at the same level cause no player calls.
                if (mute && !muteIcon.isSelected() || !mute && muteIcon.isSelected()) {
                    setMuted(mute);
                    updatePlayback(mute);
                }
            }
        }
    }

    public RewardedVideoControlView(Context context) {
        // Every constructor chains to the three-argument one, so each path sets up the audio
        // manager.
        this(context, null);
    }

    public RewardedVideoControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardedVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAudioManager(context);
    }

    public final void initAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Requires bindAd to have set videoAd; the listener is told before the response handles the
     * CTA tap.
     */
    public final void handleClick(View v) {
        if (actionListener != null) {
            actionListener.onAction();
        }
        videoAd.getNativeResponse().handleCtaClick(v);
    }

    public void bindAd(NativeVideoAd videoAd, ActionListener actionListener, boolean showRightIcon) {
        this.videoAd = videoAd;
        this.actionListener = actionListener;
        this.showRightIcon = showRightIcon;
        // Portrait ads with card data start with the CTA hidden, and showCta runs later from
        // onCountdownTick.
        ctaPending = !videoAd.isLandscape() && shouldShowCtaInfo();

        if (this.videoAd.isLandscape()) {
            LayoutInflater.from(getContext()).inflate(R.layout.youdao_adsdk_view_video_control_land, this);
        }
        else {
            LayoutInflater.from(getContext()).inflate(R.layout.youdao_adsdk_view_video_control_port, this);
        }

        // These must follow the inflate above, because they look up views in the layout it adds.
        bindMuteButton();
        bindControls();
        if (!ctaPending) {
            showCta();
        }
        setVisibility(VISIBLE);
        addCloseViews();

        // Taps on the view's own area count as an ad click, separate from the CTA's handleCtaClick
        // path; clickable children consume their own taps.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RewardedVideoControlView.this.actionListener != null) {
                    RewardedVideoControlView.this.actionListener.onAction();
                }
                RewardedVideoControlView.this.videoAd.getNativeResponse().handleAdClick(view);
            }
        });
    }

    public final void bindControls() {
        countdownContainer = (ViewGroup) findViewById(R.id.countdown_container);
        countdownText = (TextView) findViewById(R.id.left_tv);

        ImageView rightIcon = (ImageView) findViewById(R.id.right_iv);
        rightIcon.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        rightIcon.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
    }

    public final boolean shouldShowCtaInfo() {
        // Card data means download-app info for download ads, or both a title and body text for
        // other ads; any other combination falls back to the plain CTA label.
        return (videoAd.getNativeResponse().isDownloadApp()
                && videoAd.getNativeResponse().getDownloadAppInfo() != null) ||
                (!videoAd.getNativeResponse().isDownloadApp()
                        && !TextUtils.isEmpty(videoAd.getNativeResponse().getTitle())
                        && !TextUtils.isEmpty(videoAd.getNativeResponse().getText()));
    }

    public final void showCta() {
        boolean isDownloadApp = videoAd.getNativeResponse().isDownloadApp();
        String jumpTitle = videoAd.getNativeResponse().getCallToAction();
        // Without a call-to-action from the ad, download ads read "立即下载" (download now) and other
        // ads "查看详情" (view details).
        if (TextUtils.isEmpty(jumpTitle)) {
            if (isDownloadApp) {
                jumpTitle = "立即下载";
            } else {
                jumpTitle = "查看详情";
            }
        }

        if (shouldShowCtaInfo()) {
            ctaInfoView = (RewardedVideoCtaInfoView) findViewById(R.id.ad_info_view);
            if (isDownloadApp) {
                ctaInfoView.showDownloadView(videoAd.isLandscape(), jumpTitle,
                        videoAd.getNativeResponse().getDownloadAppInfo());
            }
            else {
                ctaInfoView.showAppView(videoAd.isLandscape(),
                        jumpTitle,
                        videoAd.getNativeResponse().getTitle(),
                        videoAd.getNativeResponse().getText());
            }
            // The card's own CTA text view becomes ctaText, so the click listener below and the
            // hiding in showEndCard work the same for both layouts.
            ctaText = (TextView) ctaInfoView.findViewById(R.id.cta_tv);
        } else {
            ctaText = (TextView) findViewById(R.id.cta_tv);
            ctaText.setText(jumpTitle);
            ctaText.setVisibility(VISIBLE);
        }

        ctaText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view);
            }
        });
    }

    public void setCountdown(int countdown) {
        // Negative values show as 0, so a countdown of -1 displays "0".
        int timeLast = countdown < 0 ? 0 : countdown;
        countdownText.setText(String.valueOf(timeLast));
    }

    public void onCountdownTick(int timeLeft) {
        if (ctaPending) {
            // While pending, ticks with under 3 left do nothing. The first tick with 3 or more
            // shows the CTA and clears the flag, so later ticks skip this block. For example, a
            // first tick of 15 shows it at once, while a tick of 2 leaves it hidden.
            if (timeLeft < 3) {
                return;
            }
            ctaPending = false;
            showCta();
        }
    }

    public void showEndCard() {
        // Requires bindAd, and the addCloseViews it calls, to have run. ctaInfoView and ctaText
        // are null-checked because a CTA that is still pending never set them.
        countdownContainer.setVisibility(View.GONE);

        if (ctaInfoView != null) {
            ctaInfoView.setVisibility(View.GONE);
        }

        if (ctaText != null) {
            ctaText.setVisibility(View.GONE);
        }

        muteIcon.setVisibility(View.GONE);
        closeHitArea.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

    public final void bindMuteButton() {
        muteIcon = (ImageView) findViewById(R.id.mute_iv);
        muteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean mute = isMuted();
                if (mute) {
                    // Unmuting restores the saved level, or 2 when the saved level is 0 or
                    // unreadable; muting sets the stream to 0. The flag 0 shows no system volume
                    // UI.
                    int volume = getStoredMusicVolume();
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            volume == 0 ? 2 : volume,
                            0);
                }
                else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }
                // The icon and player follow the new state at once, so the volume broadcast caused
                // by this change finds them already matching.
                mute = !mute;
                setMuted(mute);
                updatePlayback(mute);
            }
        });
    }

    public final boolean isMuted() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    public final void setMuted(boolean muted) {
        muteIcon.setSelected(muted);
    }

    public final void addCloseViews() {
        // Every size is scaled by MediaView.scaleFactor. At 1.0 the button is 18 dp with 10 dp top
        // and right margins and the hit area is 48 dp; at 1.5 these become 27, 15 and 72 dp.
        float dp = MediaView.scaleFactor;

        closeButton = new Button(getContext());
        closeButton.setVisibility(GONE);
        int closeSize = DensityUtils.dipToPx(getContext(), dp * 18f);
        int closeSpacing = DensityUtils.dipToPx(getContext(), dp * 10f);
        LayoutParams closeParams = new LayoutParams(closeSize, closeSize);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeParams.setMargins(0, closeSpacing, closeSpacing, 0);
        closeButton.setBackgroundDrawable(Drawables.VIDEO_AD_CLOSE.createDrawable(getContext()));
        closeButton.setLayoutParams(closeParams);

        closeHitArea = new View(getContext());
        int hitSize = DensityUtils.dipToPx(getContext(), dp * 48f);
        LayoutParams hitParams = new LayoutParams(hitSize, hitSize);
        hitParams.addRule(ALIGN_PARENT_TOP);
        hitParams.addRule(ALIGN_PARENT_RIGHT);
        hitParams.setMargins(DensityUtils.dipToPx(getContext(), dp * 10f), 0, 0, 0);
        closeHitArea.setLayoutParams(hitParams);
        closeHitArea.setClickable(true);
        closeHitArea.setVisibility(GONE);

        // The hit area is added last, so it sits above the button and takes taps across the whole
        // corner; both listeners finish the activity.
        addView(closeButton);
        addView(closeHitArea);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        closeHitArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    public final void updatePlayback(boolean mute) {
        if (mute) {
            videoAd.mute();
        } else {
            videoAd.unmute();
        }
    }

    public void startAudio() {
        // Saving before registering the receiver makes the stored level the one in effect when
        // playback starts, which release later restores; it is 0 if the device was already muted.
        saveVolume();
        setMuted(isMuted());

        registerVolumeReceiver();
        // With a null listener, later focus changes are not reported back to this view.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public final void registerVolumeReceiver() {
        // The null check keeps a repeat call from registering a second receiver.
        if (volumeReceiver == null) {
            volumeReceiver = new VolumeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            getContext().registerReceiver(volumeReceiver, filter);
        }
    }

    public final void saveVolume() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        PreferenceStore.putString("originalVolume", String.valueOf(volume));
    }

    public final void restoreVolume() {
        int volume = getStoredMusicVolume();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public void release() {
        // Puts the music stream back to the stored level, then stops listening and drops audio
        // focus.
        restoreVolume();
        unregisterVolumeReceiver();
        audioManager.abandonAudioFocus(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching only unregisters the receiver; restoring the volume and releasing audio focus
        // are left to release.
        unregisterVolumeReceiver();
    }

    public final void unregisterVolumeReceiver() {
        // The null guard lets both release and detach run without unregistering twice.
        if (volumeReceiver != null) {
            getContext().unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }
    }

    /**
     * Requires the view's context to be an Activity; any other context makes this cast throw
     * ClassCastException.
     */
    public final void finishActivity() {
        ((Activity) getContext()).finish();
    }
}
