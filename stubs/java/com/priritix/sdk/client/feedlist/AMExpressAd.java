// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a plain express (template) ad.
// render() makes its view (an empty frame) and reports render success; the exposure follows once
// the view is attached to a window.
package com.priritix.sdk.client.feedlist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMBaseAd;
import com.priritix.sdk.client.AMError;

public class AMExpressAd extends AMBaseAd {

    public interface ExpressMediaListener {
        void onVideoInit(AMExpressAd ad);

        void onVideoLoading(AMExpressAd ad);

        void onVideoReady(AMExpressAd ad, long videoDuration);

        void onVideoCached(AMExpressAd ad);

        void onVideoStart(AMExpressAd ad);

        void onVideoPause(AMExpressAd ad);

        void onVideoComplete(AMExpressAd ad);

        void onVideoError(AMExpressAd ad, AMError error);

        void onVideoPageOpen(AMExpressAd ad);

        void onVideoPageClose(AMExpressAd ad);
    }

    private final FrameLayout view;
    private AMExpressInteractionListener interactionListener;
    private ExpressMediaListener mediaListener;

    public AMExpressAd(Context context, AMAdLoadSlot slot, int ecpm) {
        super(slot, ecpm);
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                post(AMExpressAd.this::expose);
            }
        };
    }

    public void setInteractionListener(AMExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setMediaListener(ExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public View getView() {
        return view;
    }

    public void renderActivity(android.app.Activity activity) {
        render();
    }

    public void render() {
        view.post(() -> {
            AMExpressInteractionListener l = interactionListener;
            if (l == null) return;
            if (destroyed) l.onRenderFail(this);
            else l.onRenderSuccess(this);
        });
    }

    private void expose() {
        if (shown || destroyed) return;
        shown = true;
        AMExpressInteractionListener l = interactionListener;
        if (l != null) l.onAdExposed(this);
    }
}
