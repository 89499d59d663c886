// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail (com.shuyu.gsyvideoplayer, not served): an
// activity around one player that forwards its lifecycle to the player and receives its events.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity
        implements VideoAllCallBack {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Only applies the builder with this activity as its callback, unlike GSYVideoPlayer, which
     * first sets up orientation handling and the full-screen button; this stub never calls
     * clickForFullScreen or getDetailOrientationRotateAuto.
     */
    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getGSYVideoPlayer().release();
    }

    @Override public void onStartPrepared(String url, Object... objects) { }
    @Override public void onPrepared(String url, Object... objects) { }
    @Override public void onClickStartIcon(String url, Object... objects) { }
    @Override public void onClickStartError(String url, Object... objects) { }
    @Override public void onClickStop(String url, Object... objects) { }
    @Override public void onClickStopFullscreen(String url, Object... objects) { }
    @Override public void onClickResume(String url, Object... objects) { }
    @Override public void onClickResumeFullscreen(String url, Object... objects) { }
    @Override public void onClickSeekbar(String url, Object... objects) { }
    @Override public void onClickSeekbarFullscreen(String url, Object... objects) { }
    @Override public void onAutoComplete(String url, Object... objects) { }
    @Override public void onComplete(String url, Object... objects) { }
    @Override public void onEnterFullscreen(String url, Object... objects) { }
    @Override public void onQuitFullscreen(String url, Object... objects) { }
    @Override public void onQuitSmallWidget(String url, Object... objects) { }
    @Override public void onEnterSmallWidget(String url, Object... objects) { }
    @Override public void onTouchScreenSeekVolume(String url, Object... objects) { }
    @Override public void onTouchScreenSeekPosition(String url, Object... objects) { }
    @Override public void onTouchScreenSeekLight(String url, Object... objects) { }
    @Override public void onPlayError(String url, Object... objects) { }
    @Override public void onClickStartThumb(String url, Object... objects) { }
    @Override public void onClickBlank(String url, Object... objects) { }
    @Override public void onClickBlankFullscreen(String url, Object... objects) { }
}
