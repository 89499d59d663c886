// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): image loading through Glide.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class GlideEngine {
    /** A radius of 0 or less loads the image without rounded corners. */
    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, String url, RequestListener<Drawable> listener, float radius) {
        if (imageView == null) {
            return;
        }
        if (radius > 0) {
            Glide.with(imageView.getContext()).load(url).transform(new CenterCrop(), new RoundedCorners((int) radius))
                    .listener(listener).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).listener(listener).into(imageView);
        }
    }
}
