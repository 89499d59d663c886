/*
 * Plays a rewarded video, keeps the NativeVideoAd's position, duration and play percent up to
 * date, and reports progress to a PlaybackListener. setPlaybackListener must be called before
 * playback, because it creates progressHandler and installs the prepare, completion and error
 * callbacks. Once prepared, the view sizes and starts the video, resumes from the saved position
 * and starts a foreground loop that reads the real player position every 100 ms.
 * startBackgroundUpdates swaps that for a loop that only advances the saved position. Start, stop,
 * end and failure are also sent as PlayerBroadcaster actions suffixed with the ad response
 * identifier.
 */
package com.youdao.sdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.other.AdTracker;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RewardedVideoPlayerView extends VideoPlayView {

    public final String logTag = getClass().getSimpleName();
    private static final int MSG_PROGRESS_FOREGROUND = 1000;
    private static final int MSG_PROGRESS_BACKGROUND = 1001;
    /**
     * Delay between progress polls. The background branch of reportProgress separately adds a
     * literal 100 per poll, which matches this value.
     */
    private static final long UPDATE_INTERVAL = 100L;


    public PlaybackListener playbackListener;
    public NativeVideoAd videoAd;

    public RewardedVideoPlayerView(Context context) {
        super(context);
    }

    public RewardedVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardedVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With an Activity context the real display size, including system bars, is used; otherwise
     * the resource display metrics are used.
     */
    private Point getScreenSize() {
        Point ret = new Point();
        if (getContext() instanceof Activity) {
            final Display display =
                    ((Activity) getContext()).getWindowManager().getDefaultDisplay();
            display.getRealSize(ret);
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ret.x = dm.widthPixels;
            ret.y = dm.heightPixels;
        }
        return ret;
    }

    /**
     * Clears any pending foreground poll first so only one loop runs. From then on, each tick adds
     * 100 to the saved position instead of asking the player.
     */
    public void startBackgroundUpdates() {
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.sendEmptyMessage(MSG_PROGRESS_BACKGROUND);
    }

    /**
     * Rounds position/duration to two decimals through a US-locale "#.00" pattern. For example,
     * 3333 of 10000 gives 0.3333, which formats as ".33" and parses as 0.33. A duration of 0 or
     * less leaves the percent at 0.
     */
    public final void updatePercent(int position, int duration) {
        float percent = 0;
        if (duration > 0) {
            final DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            percent = Float.parseFloat(decimalFormat.format(position / (float) duration));
        }
        YouDaoLog.debug(logTag + " percent = " + percent);
        videoAd.setPlayPercent(percent);
    }

    public void setVideoAd(NativeVideoAd videoAd) {
        this.videoAd = videoAd;
    }


    /**
     * Must run before startForegroundUpdates, startBackgroundUpdates or pausePlayback, since those
     * use progressHandler without a null check.
     */
    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
        ensureProgressHandler();
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playbackListener.onStart();

                videoAd.setDuration(getDuration());
                // Width is the longer screen side, and height keeps the view's aspect ratio. A
                // 2340x1080 screen and a 1080x608 view give 2340 by 2340*608/1080 = 1317 under
                // integer division.
                Point screenSize = getScreenSize();
                int w = Math.max(screenSize.x, screenSize.y);
                int h = w * getHeight() / getWidth();
                RewardedVideoPlayerView.this.resizeVideo(w, h);
                start();
                // Seeking after start resumes from the position that pausePlayback or the
                // background loop saved. After a completion that position is 0.
                seekTo(videoAd.getPlayPosition());
                setVisibility(VISIBLE);
                startForegroundUpdates();

                PlayerBroadcaster.broadcast(getContext(),
                        "com.youdao.action.play.start" + videoAd.getResponse().getIdentifier());
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The listener is told first. Then the view hides, and the shared completion path
                // stops polling and resets the position.
                playbackListener.onFinish();
                setVisibility(GONE);
                onPlaybackCompleted();
            }
        });

        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                PlayerBroadcaster.broadcastError(getContext(),
                        "com.youdao.action.video.preload.fail" + videoAd.getResponse().getIdentifier(),
                        NativeErrorCode.ERROR_VIDEO_PLAY_FAIL.getCode());
                // Returning false reports the error as not handled by this listener.
                return false;
            }
        });
    }

    /**
     * In the background branch, a duration of 15000 and a saved position of 14950 give 15050. That
     * ends playback and closes the Activity without notifying the listener.
     */
    public final void reportProgress(boolean background) {
        int duration;
        int position;

        if (background) {
            // In the background the position is advanced by the poll interval.
            duration = videoAd.getDuration();
            position = videoAd.getPlayPosition() + 100;
            if (position >= duration) {
                onPlaybackCompleted();
                finishActivity();
                return;
            }
        } else {
            duration = getDuration();
            position = getCurrentPosition();
        }
        YouDaoLog.debug(logTag + " position = " + position
                + " , isBackground = " + background
                + " , duration = " + duration);

        // The saved position and percent are updated before the listener receives the new values.
        videoAd.setPlayPosition(position);
        updatePercent(position, duration);
        playbackListener.onProgress(duration, position);
    }

    /**
     * Requires the view's context to be an Activity; otherwise the cast fails.
     */
    public final void finishActivity() {
        final Activity contextActivity = (Activity) getContext();
        contextActivity.finish();
    }

    /**
     * The handler is created lazily on the calling thread, which must have a Looper.
     */
    public final void ensureProgressHandler() {
        if (progressHandler == null) {
            progressHandler = new ProgressHandler(this);
        }
    }

    public ProgressHandler progressHandler;

    /**
     * Removing everything first stops a background loop, so the two loops never run together.
     */
    public final void startForegroundUpdates() {
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.sendEmptyMessage(MSG_PROGRESS_FOREGROUND);
    }

    /**
     * Ignored while the video plays or loads. The click percent comes from the ad's last position:
     * 4500 of 15000 gives 0.30. It stays -1 when the duration is 0.
     */
    public void clickAd() {
        if (isPlaying()) {
            return;
        }

        if (isLoading()) {
            return;
        }

        int position;
        final int duration = getDuration();

        float percent = -1;

        if (duration != 0) {
            try {
                position = videoAd.getLastPosition();

                final DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                percent = Float.parseFloat(decimalFormat.format(position / (float) duration));
            } catch (NumberFormatException e) {
                // percent stays -1
            }
        }

        videoAd.setClickPercent(percent);
        videoAd.getClickHandler().handleClick(videoAd, this, getContext());
    }

    /**
     * Shared by the completion callback and the background loop. Polling stops, the percent is
     * forced to 1 and the tracking URLs fire. Position 0 makes a later prepare start from the
     * beginning.
     */
    public void onPlaybackCompleted() {
        stopUpdates();
        videoAd.setPlayPercent(1f);
        AdTracker.track(videoAd.getTrackingUrls(), 0);
        videoAd.setPlayPosition(0);

        PlayerBroadcaster.broadcast(getContext(),
                "com.youdao.action.play.end" + videoAd.getResponse().getIdentifier());
    }

    public final void stopUpdates() {
        stopVideo();

        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only the foreground loop is removed. The position is read from the player before stopVideo
     * runs, so a background loop or the next prepare resumes from it.
     */
    public void pausePlayback() {
        progressHandler.removeMessages(MSG_PROGRESS_FOREGROUND);
        videoAd.setClickPercent(-1);
        videoAd.setPlayPosition(getCurrentPosition());
        setStartLoad(false);
        stopVideo();

        PlayerBroadcaster.broadcast(getContext(),
                "com.youdao.action.play.stop" + videoAd.getResponse().getIdentifier());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the video and, if the handler exists, removes every pending poll.
        stopUpdates();
    }

    // Polls playback progress every UPDATE_INTERVAL ms until its messages are removed.
    public static class ProgressHandler extends Handler {
        /**
         * Weak so that pending messages do not keep the view alive. If the view was collected, a
         * tick skips the report.
         */
        public WeakReference viewRef;

        public ProgressHandler(RewardedVideoPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RewardedVideoPlayerView.MSG_PROGRESS_FOREGROUND: {
                    dispatchProgress(false);
                    // Each tick reschedules itself, so the loop runs until
                    // removeCallbacksAndMessages or removeMessages drops the pending message.
                    sendEmptyMessageDelayed(RewardedVideoPlayerView.MSG_PROGRESS_FOREGROUND, UPDATE_INTERVAL);
                }
                break;
                case RewardedVideoPlayerView.MSG_PROGRESS_BACKGROUND: {
                    dispatchProgress(true);
                    sendEmptyMessageDelayed(RewardedVideoPlayerView.MSG_PROGRESS_BACKGROUND, UPDATE_INTERVAL);
                }
                break;
            }
        }

        public final void dispatchProgress(boolean background) {
            if (null != viewRef.get()) {
                ((RewardedVideoPlayerView) viewRef.get()).reportProgress(background);
            }
        }
    }

    /**
     * Player callbacks: onStart when the video is prepared, onProgress on each poll with duration
     * and position, and onFinish on completion.
     */
    public interface PlaybackListener {

        void onProgress(int duration, int position);

        void onFinish();

        void onStart();
    }
}
