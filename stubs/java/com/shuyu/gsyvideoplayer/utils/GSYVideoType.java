// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer, not served): the global
// render type and show type that players read.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    private static int renderType = TEXTURE;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
