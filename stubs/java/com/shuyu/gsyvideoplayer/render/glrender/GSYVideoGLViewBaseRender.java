// Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender (com.shuyu.gsyvideoplayer, not served): a
// custom GL renderer that a player keeps. The field names are the short ones the callers were
// compiled against: d the GL view, e and f the MVP and texture matrices, g and h the video width
// and height.
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.View;

public abstract class GSYVideoGLViewBaseRender implements GLSurfaceView.Renderer {

    protected View d;
    protected float[] e = new float[16];
    protected float[] f = new float[16];
    protected int g;
    protected int h;

    public GSYVideoGLViewBaseRender() {
        Matrix.setIdentityM(e, 0);
        Matrix.setIdentityM(f, 0);
    }
}
