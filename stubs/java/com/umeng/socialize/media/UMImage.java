// Stand-in for UMeng Share's UMImage (com.umeng.umsdk:share-core, not served): an image to share,
// named by URL or path.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
