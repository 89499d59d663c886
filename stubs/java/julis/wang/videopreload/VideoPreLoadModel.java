// Stand-in for videopreload's VideoPreLoadModel (julis.wang.videopreload, not on Maven Central): a
// request to fetch the first preloadSize bytes of a video.
package julis.wang.videopreload;

public class VideoPreLoadModel {

    public final int preloadSize;
    public final String originUrl;
    public final String proxyUrl;

    public VideoPreLoadModel(int preloadSize, String originUrl, String proxyUrl) {
        this.preloadSize = preloadSize;
        this.originUrl = originUrl;
        this.proxyUrl = proxyUrl;
    }
}
