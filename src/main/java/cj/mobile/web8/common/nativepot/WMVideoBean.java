/*
 * Bundles a video View with the WMVideoControl that drives its playback, so both come back from a
 * single return value.
 */
package cj.mobile.web8.common.nativepot;

import android.view.View;

public class WMVideoBean {

    public WMVideoControl videoControl;
    public View videoView;

    /**
     * Both arguments are stored as given without null checks. The chained setters can later
     * replace either one on its own.
     */
    public WMVideoBean(WMVideoControl videoControl, View videoView) {
        this.videoControl = videoControl;
        this.videoView = videoView;
    }

    public WMVideoControl getVideoControl() {
        return videoControl;
    }

    public View getVideoView() {
        return videoView;
    }

    public WMVideoBean setVideoControl(WMVideoControl videoControl) {
        this.videoControl = videoControl;
        return  this;
    }


    public WMVideoBean setVideoView(View videoView) {
        this.videoView = videoView;
        return  this;
    }

}
