// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a plain native (self-rendered)
// ad: a title, a description and one image; not a video and not an app download. Bound to a view
// it reports its exposure once the view is shown; a click on a click view reports a click.
package com.priritix.sdk.client.feedlist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMAdMediaListener;
import com.priritix.sdk.client.AMAdMediaView;
import com.priritix.sdk.client.AMAppInfo;
import com.priritix.sdk.client.AMBaseAd;

import java.util.ArrayList;
import java.util.List;

public class AMNativeAd extends AMBaseAd {

    /** Pattern types: 1 single image, 2 video, 3 several images. */
    public static final int PATTERN_SINGLE_IMAGE = 1;

    public AMNativeAd(AMAdLoadSlot slot, int ecpm) {
        super(slot, ecpm);
    }

    public String getTitle() {
        return "AM ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getImageUrlList() {
        return new ArrayList<>();
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public String getCTAText() {
        return "";
    }

    public int getAdPatternType() {
        return PATTERN_SINGLE_IMAGE;
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public AMAppInfo getAppInfo() {
        return null;
    }

    public long getVideoDuration() {
        return -1;
    }

    public long getVideoCurrentPosition() {
        return -1;
    }

    public boolean bindAdToView(Context context, View container, FrameLayout.LayoutParams logoParams, List<View> clickViews,
                                View closeView, AMNativeInteractionListener listener) {
        return bindAdToView(context, container, logoParams, clickViews, closeView, null, listener);
    }

    public boolean bindAdToView(Context context, View container, FrameLayout.LayoutParams logoParams, List<View> clickViews,
                                View closeView, List<View> creativeViews, AMNativeInteractionListener listener) {
        if (destroyed || container == null) return false;
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (listener != null && !destroyed) listener.onAdClicked();
                });
            }
        }
        container.post(() -> {
            if (listener != null && !destroyed && !shown) {
                shown = true;
                listener.onAdExposed();
            }
        });
        return true;
    }

    public void bindMediaAdToView(AMAdMediaView mediaView, AMAdMediaListener listener) {
    }

    public void startVideo() {
    }

    public void stopVideo() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void resume() {
    }

    public void setVideoMute(boolean mute) {
    }
}
