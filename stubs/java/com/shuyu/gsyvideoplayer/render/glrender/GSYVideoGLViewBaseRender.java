// Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender (com.shuyu.gsyvideoplayer, not served): a
// custom GL renderer that a player keeps: mSurfaceView the GL view, mMVPMatrix and mSTMatrix the
// MVP and texture matrices, mCurrentVideoWidth and mCurrentVideoHeight the video size.
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.View;

public abstract class GSYVideoGLViewBaseRender implements GLSurfaceView.Renderer {

    protected View mSurfaceView;
    protected float[] mMVPMatrix = new float[16];
    protected float[] mSTMatrix = new float[16];
    protected int mCurrentVideoWidth;
    protected int mCurrentVideoHeight;

    public GSYVideoGLViewBaseRender() {
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mSTMatrix, 0);
    }
}
