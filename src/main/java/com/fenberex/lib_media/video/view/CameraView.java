/*
 * Callbacks a camera screen implements for tap focus, reset and confirm states, video playback and
 * picture preview.
 */
package com.fenberex.lib_media.video.view;

import android.graphics.Bitmap;

public interface CameraView {
    boolean handlerFoucs(float x, float y);
    void resetState(int fromType);
    void playVideo(Bitmap firstFrame, String path);
    void confirmState(int fromType);
    void showPicture(Bitmap bitmap, boolean isVertical);
}
