// Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2, not served). ExoPlayer
// does not run here, so prepare() reports that nothing can be played.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {

    private boolean needMute;

    @Override
    public boolean prepare(String url) {
        return false;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void release() {
    }
}
