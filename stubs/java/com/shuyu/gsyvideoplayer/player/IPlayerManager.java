// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer, not served): the decoder
// behind a player. No decoder runs on this machine; a manager only keeps its settings.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {

    /** Opens url for playback; false when it cannot be played here. */
    boolean prepare(String url);

    void setNeedMute(boolean needMute);

    long getCurrentPosition();

    void release();
}
