// Stand-in for the Sigmob SDK's image loader (com.czhj.sdk, not served): loads the URL into the
// ImageView with Glide, showing the placeholder while loading and the error image on failure.
package com.czhj.sdk.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.Drawable;

public class ImageManager {

    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager with(Context context) {
        return new ImageManager(context);
    }

    public Request load(String url) {
        return new Request(context, url);
    }

    public static class Request {
        private final Context context;
        private final String url;
        private int placeholder;
        private int error;

        Request(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public Request placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Request error(int resId) {
            this.error = resId;
            return this;
        }

        public void into(ImageView imageView) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(url);
            if (placeholder != 0) builder = builder.placeholder(placeholder);
            if (error != 0) builder = builder.error(error);
            builder.into(imageView);
        }
    }
}
