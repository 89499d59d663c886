// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): the one
// playback shared by all player views. No decoder runs here: prepare() opens the url through the
// chosen IPlayerManager, which cannot play it, and the owning view is told of the error.
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.File;
import java.util.Map;

public class GSYVideoManager {

    /** what passed to onError when the url cannot be opened. */
    public static final int ERROR_CANNOT_PLAY = -1;

    private static GSYVideoManager instance;

    private GSYMediaPlayerListener listener;
    private IPlayerManager player;
    private boolean needMute;
    private String playTag = "";
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Releases the current playback and tells its view that it has ended. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener;
        manager.releaseMediaPlayer();
        manager.listener = null;
        if (current != null) {
            current.onCompletion();
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) {
            player.setNeedMute(needMute);
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        // The library hands preparing to a background handler thread; this stub opens the url on
        // the caller's thread and posts only the result to the main thread.
        releaseMediaPlayer();
        player = PlayerFactory.getPlayManager();
        player.setNeedMute(needMute);
        final boolean opened = url != null && !url.isEmpty() && player.prepare(url);
        final GSYMediaPlayerListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null || target != listener) {
                return;
            }
            if (opened) {
                target.onPrepared();
            } else {
                target.onError(ERROR_CANNOT_PLAY, 0);
            }
        });
    }

    /**
     * Does nothing in this stub, as do pause and seekTo, unlike GSYVideoPlayer, where each passes
     * on to the current IPlayerManager; here the play state and position stay as they were.
     */
    public void start() {
    }

    public void pause() {
    }

    public void seekTo(long time) {
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
