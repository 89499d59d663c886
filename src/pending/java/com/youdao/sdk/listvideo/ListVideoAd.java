/*
 * Adds list-video behavior to a native video ad. parseTrackers fills tracker URL sets from the
 * response, and the report methods send them through the inherited reportUrls. Lifecycle events
 * (click, video end, ad end, scroll pause, close) go through reportTrackers, which adds time,
 * stream and action to each play-percent tracker. Boolean flags make each of those events report
 * at most once and let some events block others. handleClick and canRenderVideo both require the
 * response's renderer to be a ListVideoAdRenderer.
 */
package com.youdao.sdk.listvideo;

import android.content.Context;
import android.view.View;

import com.youdao.sdk.common.YouDaoBrowser;
import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.nativeads.ListVideoAdRenderer;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.video.NativeVideoAd;
import com.youdao.sdk.video.YouDaoNativeRenderMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONObject;

/**
 * 列表视频广告
 */
public class ListVideoAd extends NativeVideoAd {

    @Getter
    @Setter
    public boolean paused = false;
    /**
     * One-shot guards for the report methods below; this class only ever sets them to true.
     */
    public boolean adEnded;
    public boolean videoEnded;
    public boolean clicked;
    public boolean closed;
    public boolean scrollPaused;

    /**
     * Sets drop duplicate URLs; each report method copies one into a list before sending, so the
     * send order is not fixed.
     */
    public final Set<String> playTrackers = new HashSet<>();
    public final Set<String> pauseTrackers = new HashSet<>();
    public final Set<String> replayTrackers = new HashSet<>();
    public final Set<String> fullscreenTrackers = new HashSet<>();
    public final Set<String> unfullscreenTrackers = new HashSet<>();
    public final Set<String> upscrollTrackers = new HashSet<>();
    public final Set<String> downscrollTrackers = new HashSet<>();
    public final Set<String> playPercentTrackers = new HashSet<>();

    public ListVideoAd(NativeResponse nativeResponse, String templateName) {
        this.nativeResponse = nativeResponse;
        parseResponse();
    }


    /**
     * Does nothing without a live media view or when the renderer is not a ListVideoAdRenderer. A
     * ListMediaView handles the click itself; any other view opens the response's click URL in the
     * browser.
     */
    public void handleClick(Context context, NativeResponse nativeResponse, View v) {
        this.nativeResponse = nativeResponse;
        if (mediaView == null || mediaView.get() == null) {
            return;
        }
        //renderer校验
        String renderClassName = nativeResponse.getRendererName();
        if (!(YouDaoNativeRenderMgr.getInstance().getRenderer(renderClassName) instanceof ListVideoAdRenderer)) {
            YouDaoLog.info("video not found render," + "renderName=" + renderClassName);
            return;
        }
        //唤起
        if (v instanceof ListMediaView) {
            ((ListMediaView) v).performAdClick();
        } else {
            YouDaoBrowser.openAdUrl(context, nativeResponse.getClickUrl(), nativeResponse);
        }
    }

    /**
     * 是否播放视频
     *
     * @param v view
     * @return true播放
     */
    public boolean canRenderVideo(View v) {
        String renderClassName = nativeResponse.getRendererName();
        if (YouDaoNativeRenderMgr.getInstance().getRenderer(renderClassName) instanceof ListVideoAdRenderer
                && v instanceof ListMediaView) {
            return true;
        }
        return false;
    }

    /**
     * 上报全屏上报
     */
    public void reportFullscreenTrackers() {
        reportUrls(new ArrayList<String>(fullscreenTrackers));
    }

    /**
     * 上报暂停
     */
    public void reportPauseTrackers() {
        reportUrls(new ArrayList<String>(pauseTrackers));
    }

    /**
     * 上报播放
     */
    public void reportPlayTrackers() {
        reportUrls(new ArrayList<String>(playTrackers));
    }

    /**
     * 上报重播
     */
    public void reportReplayTrackers() {
        reportUrls(new ArrayList<String>(replayTrackers));
    }

    /**
     * 上报取消全屏
     */
    public void reportUnfullscreenTrackers() {
        reportUrls(new ArrayList<String>(unfullscreenTrackers));
    }

    /**
     * 上报点击
     *
     * @param ctx context
     * @param t   时间
     */
    public void reportClick(Context ctx, int t) {
        // The flag is set after sending, and once set it also blocks reportVideoEnd and
        // reportScrollPause.
        if (clicked) {
            return;
        }
        reportTrackers(ctx, t, 1, "click");
        clicked = true;
    }

    /**
     * 上报播放完成
     *
     * @param ctx context
     * @param t   时间
     */
    public void reportVideoEnd(Context ctx, int t) {
        // Skipped after a click or an earlier end report.
        if (clicked || videoEnded) {
            return;
        }
        videoEnded = true;
        reportTrackers(ctx, t, 1, "end");
    }

    /**
     * 上报广告结束
     *
     * @param ctx context
     * @param t   时间
     */
    public void reportAdEnd(Context ctx, int t) {
        // Sends the same action as reportVideoEnd but with stream=0; once set, adEnded also blocks
        // reportClose.
        if (adEnded) {
            return;
        }
        adEnded = true;
        reportTrackers(ctx, t, 0, "end");
    }

    /**
     * 上报滑出，暂停
     *
     * @param ctx context
     * @param t   时间
     */
    public void reportScrollPause(Context ctx, int t) {
        if (clicked || scrollPaused) {
            return;
        }
        scrollPaused = true;
        reportTrackers(ctx, t, 1, "scrollpause");
    }

    /**
     * 上报关闭
     *
     * @param ctx context
     * @param t   时间
     */
    public void reportClose(Context ctx, int t) {
        if (adEnded || closed) {
            return;
        }
        closed = true;
        reportTrackers(ctx, t, 0, "close");
    }

    /**
     * 上报播放进度
     *
     * @param ctx    context
     * @param t      时间
     * @param stream stream值
     * @param action action值
     */
    public void reportTrackers(Context ctx, int t, int stream, String action) {
        // Only the play-percent trackers are used, whatever the action. Each URL gets &t, &stream
        // and &action appended directly after it, and t is divided by 1000 with integer division.
        // Example: t=2500, stream=1, action=end turns ...?id=7 into
        // ...?id=7&t=2&stream=1&action=end. With no trackers nothing is sent.
        List<String> trackers = new ArrayList<>(playPercentTrackers);
        if (trackers.size() == 0) return;
        List<String> tmp = new ArrayList<>();
        try {
            for (String url : trackers) {
                String combinedUrl = url + "&t=" + t / 1000 + "&stream=" + stream + "&action=" + action;
                tmp.add(combinedUrl);
            }
        } catch (Exception e) {
            YouDaoLog.error("Failed to report ClickTracker to server", e);
        }
        reportUrls(tmp);
    }

    @Override
    public void parseTrackers(JSONObject parameters) {
        super.parseTrackers(parameters);
        try {
            addTrackers(parameters.optJSONArray("play"), playTrackers);
        } catch (Exception ignore) {
        }
        try {
            addTrackers(parameters.optJSONArray("pause"), pauseTrackers);
        } catch (Exception ignore) {
        }
        try {
            addTrackers(parameters.optJSONArray("replay"), replayTrackers);
        } catch (Exception ignore) {
        }
        try {
            addTrackers(parameters.optJSONArray("fullscreen"), fullscreenTrackers);
        } catch (Exception ignore) {
        }
        try {
            addTrackers(parameters.optJSONArray("unfullscreen"), unfullscreenTrackers);
        } catch (Exception ignore) {
        }
        try {
            addTrackers(parameters.optJSONArray("upscroll"), upscrollTrackers);
        } catch (Exception ignore) {
        }
        try {
            addTrackers(parameters.optJSONArray("downscroll"), downscrollTrackers);
        } catch (Exception ignore) {
        }
        try {
            addTrackers(parameters.optJSONArray("playpercent"), playPercentTrackers);
        } catch (Exception ignore) {
        }
    }
}
