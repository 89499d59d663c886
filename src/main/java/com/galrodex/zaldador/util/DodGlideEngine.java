/*
 * Supplies the image picker's loading engine as one shared instance that sends every request
 * through Glide, scaling and cropping thumbnails to fixed pixel sizes.
 */
package com.galrodex.zaldador.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎，用 Glide 加载。
 */
public class DodGlideEngine implements ImageEngine {

    private static DodGlideEngine instance;

    private DodGlideEngine() {
    }

    /**
     * The instance is created on the first call and returned again on every later call.
     */
    public static DodGlideEngine getInstance() {
        if (instance == null) {
            instance = new DodGlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers are decoded as bitmaps, resized to 180 by 180 px and center-cropped so they
        // fill the view.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are resized to 200 by 200 px and center-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming act on the Glide request manager bound to the given context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
