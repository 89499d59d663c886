// Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer, not served): chooses the
// IPlayerManager class that new playbacks use.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        if (playManager != null) {
            try {
                return playManager.newInstance();
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return new NoDecoderPlayerManager();
    }

    /** Used when no manager class is set: the system decoder is not available here either. */
    private static class NoDecoderPlayerManager implements IPlayerManager {
        @Override
        public boolean prepare(String url) {
            return false;
        }

        @Override
        public void setNeedMute(boolean needMute) {
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

        @Override
        public void release() {
        }
    }
}
