// Stand-in for videopreload's VideoProxyHelper (julis.wang.videopreload, not on Maven Central): a
// local caching proxy for videos. No proxy runs here and nothing is preloaded: i() gives the url
// itself, c() says whether a cached copy exists (never), b() takes a preload request and keeps
// nothing, d() stops preloading, h() is the cache folder (kept empty). The one-letter names are
// those the callers were compiled against.
package julis.wang.videopreload;

import android.content.Context;

import java.io.File;

public class VideoProxyHelper {

    private static final VideoProxyHelper instance = new VideoProxyHelper();

    public static VideoProxyHelper f() {
        return instance;
    }

    /** The URL to play url through. */
    public String i(Context context, String url) {
        return url;
    }

    /** Whether url is fully cached. */
    public boolean c(Context context, String url) {
        return false;
    }

    /** Starts preloading model. */
    public void b(Context context, VideoPreLoadModel model) {
    }

    /** Stops all preloading. */
    public void d() {
    }

    /** The video cache folder. */
    public File h(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }
}
