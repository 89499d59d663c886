/*
 * Inflates native ad list item views from a ViewBinder layout and fills them from a
 * NativeResponse, writing fixed fields first and then extra fields keyed by name. One holder is
 * cached per item view, so repeated renders of a recycled view reuse it. When the layout has a
 * list media view and the response carries a video ad, the pair goes into a static map that
 * VideoStateListener reads to forward visibility changes.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.listvideo.ListVideoAd;
import com.youdao.sdk.listvideo.YoudaoListMediaView;
import com.youdao.sdk.other.VideoVisibilityTracker;

import java.util.Iterator;
import java.util.WeakHashMap;

public class ListVideoAdRenderer implements YouDaoAdRenderer<NativeResponse> {
    public ViewBinder viewBinder;
    /**
     * Holders are keyed weakly by item view, so an entry disappears once the view itself is no
     * longer referenced.
     */
    public WeakHashMap<View, NativeViewHolder> viewHolders;
    /**
     * Static, hence shared by every renderer instance and by VideoStateListener; a later render of
     * the same item view replaces its media view entry.
     */
    public static WeakHashMap<View, YoudaoListMediaView> mediaViews = new WeakHashMap<>();
    public WeakHashMap<View, ListVideoAd> videoAds;

    public ListVideoAdRenderer(ViewBinder viewBinder) {
        this.viewHolders = new WeakHashMap<>();
        this.videoAds = new WeakHashMap<>();
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(this.viewBinder.layoutId, parent, false);
    }

    public final void setTextSafely(TextView textView, String text) {
        if (textView == null) {
            YouDaoLog.debug("Attempted to add text (" + text + ") to null TextView.");
        } else {
            // Clearing first means a null text leaves the view empty instead of showing the
            // previous ad's text.
            textView.setText(null);
            if (text == null) {
                YouDaoLog.debug("Attempted to set TextView contents to null.");
            } else {
                textView.setText(text);
            }
        }
    }

    public NativeViewHolder getOrCreateHolder(View view, ViewBinder viewBinder) {
        NativeViewHolder holder = this.viewHolders.get(view);
        if (holder == null) {
            // Only the first render of a given view builds a holder; later calls return the cached
            // one even if a different binder is passed.
            holder = NativeViewHolder.fromViewBinder(view, viewBinder);
            this.viewHolders.put(view, holder);
            return holder;
        } else {
            return holder;
        }
    }

    public final void bindViewHolder(View view, NativeViewHolder viewHolder, NativeResponse nativeResponse, ViewBinder viewBinder) {
        // Fixed fields are written before extras, so an extra mapped to the same view id as a
        // fixed field replaces or clears what update wrote.
        this.update(view, viewBinder, nativeResponse);
        this.bindAssets(view, nativeResponse, viewBinder);
    }

    @Override
    public void renderAdView(View view, NativeResponse nativeResponse) {
        NativeViewHolder viewHolder = this.getOrCreateHolder(view, this.viewBinder);
        if (viewHolder == null) {
            YouDaoLog.debug("Could not create NativeViewHolder.");
        } else {
            if (nativeResponse.getVideoAd() != null) {
                this.videoAds.put(view, (ListVideoAd)nativeResponse.getVideoAd());
            }

            this.bindViewHolder(view, viewHolder, nativeResponse, this.viewBinder);
            view.setVisibility(View.VISIBLE);
        }
    }

    public void bindAssets(View convertView, NativeResponse nativeResponse, ViewBinder viewBinder) {
        Iterator<String> keys = viewBinder.extras.keySet().iterator();

        while(keys.hasNext()) {
            String key = keys.next();
            // Each extras value is a view id; a missing view comes back null, matches neither
            // branch below and is only logged.
            View view = convertView.findViewById(viewBinder.extras.get(key).intValue());
            Object content = nativeResponse.getExtraValue(key);
            if (view instanceof ImageView) {
                ImageView image = (ImageView)view;
                image.setImageDrawable(null);
                nativeResponse.loadExtrasImage(key, image);
            } else if (view instanceof TextView) {
                TextView text = (TextView)view;
                text.setText(null);
                // A non-string value, such as a number, leaves the view empty.
                if (content instanceof String) {
                    this.setTextSafely(text, (String)content);
                }
            } else {
                YouDaoLog.debug("View bound to " + key + " should be an instance of TextView or ImageView.");
            }
        }

    }

    public void update(View convertView, ViewBinder viewBinder, NativeResponse nativeResponse) {
        // These casts require the binder's title, text, call-to-action and main image ids to
        // resolve to the right widget type or to nothing; otherwise a ClassCastException ends the
        // render.
        TextView titleView = (TextView)convertView.findViewById(viewBinder.titleId);
        TextView textView = (TextView)convertView.findViewById(viewBinder.textId);
        TextView callToAction = (TextView)convertView.findViewById(viewBinder.callToActionId);
        View iconView = convertView.findViewById(viewBinder.iconImageId);
        ImageView mainView = (ImageView)convertView.findViewById(viewBinder.mainImageId);
        this.setTextSafely(titleView, nativeResponse.getAdTitle());
        this.setTextSafely(textView, nativeResponse.getAdText());
        this.setTextSafely(callToAction, nativeResponse.getAdCallToAction());
        if (iconView instanceof ImageView) {
            nativeResponse.loadIconImage((ImageView)iconView);
        }

        View mediaView = convertView.findViewById(viewBinder.mediaViewId);
        // The video is attached only when the layout supplies a list media view and the response
        // has a video ad; otherwise no entry is stored and visibility callbacks for this view do
        // nothing.
        if (mediaView instanceof YoudaoListMediaView) {
            ListVideoAd videoAd = (ListVideoAd)nativeResponse.getVideoAd();
            if (videoAd != null) {
                ((YoudaoListMediaView)mediaView).setVideoAd(videoAd);
                mediaViews.put(convertView, (YoudaoListMediaView)mediaView);
            }
        }

        nativeResponse.loadMainImage(mainView);
    }
    /**
     * Receives visibility changes for an item view and forwards them to the media view stored for
     * it, ignoring the ad argument; views never rendered with a video are skipped.
     */
    public static class VideoStateListener implements VideoVisibilityTracker.VisibilityListener {
        @Override
        public void onVisible(View view, ListVideoAd ad) {
            YoudaoListMediaView mediaView = mediaViews.get(view);
            if (mediaView != null) {
                mediaView.handleVisible();
            }
        }

        @Override
        public void onInvisible(View view, ListVideoAd ad) {
            YoudaoListMediaView mediaView = mediaViews.get(view);
            if (mediaView != null) {
                mediaView.handleInvisible();
            }
        }
    }
}
