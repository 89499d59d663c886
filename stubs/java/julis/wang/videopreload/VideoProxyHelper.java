// Stand-in for videopreload's VideoProxyHelper (julis.wang.videopreload, not on Maven Central): a
// local caching proxy for videos. No proxy runs here and nothing is preloaded: getProxyUrl() gives
// the url itself, isCached() says whether a cached copy exists (never), preload() takes a preload
// request and keeps nothing, cancelAnyPreLoads() stops preloading, getVideoCacheDir() is the cache
// folder (kept empty).
package julis.wang.videopreload;

import android.content.Context;

import java.io.File;

public class VideoProxyHelper {

    private static final VideoProxyHelper instance = new VideoProxyHelper();

    public static VideoProxyHelper getInstance() {
        return instance;
    }

    /** The URL to play url through. */
    public String getProxyUrl(Context context, String url) {
        return url;
    }

    /** Whether url is fully cached. */
    public boolean isCached(Context context, String url) {
        return false;
    }

    /** Starts preloading model. */
    public void preload(Context context, VideoPreLoadModel model) {
    }

    /** Stops all preloading. */
    public void cancelAnyPreLoads() {
    }

    /** The video cache folder. */
    public File getVideoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }
}
