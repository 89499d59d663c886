// Stand-in for GSYVideoPlayer's GSYVideoGLViewSimpleRender (com.shuyu.gsyvideoplayer, not served):
// the default renderer that draws the video texture through one shader program: getVertexShader()
// the vertex shader, createProgram() building a program, getMuMVPMatrixHandle() and
// getMuSTMatrixHandle() the MVP and texture matrix uniforms, initRenderSize() setting up the MVP
// matrix (here a reset). No player on this machine attaches it to a GL surface.
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLES20;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Links one shader program when the GL surface is created and sets its two matrix uniforms on each
 * frame. Unlike the library renderer, this stub creates no video texture or SurfaceTexture and
 * hands no surface to a player. Its fragment shader is also fixed here, while the library takes it
 * from the chosen effect.
 */
public class GSYVideoGLViewSimpleRender extends GSYVideoGLViewBaseRender {

    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uSTMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    private int program;
    private int mvpMatrixHandle;
    private int stMatrixHandle;

    protected String getVertexShader() {
        return VERTEX_SHADER;
    }

    protected void initRenderSize() {
        Matrix.setIdentityM(mMVPMatrix, 0);
    }

    protected int getMuSTMatrixHandle() {
        return stMatrixHandle;
    }

    protected int getMuMVPMatrixHandle() {
        return mvpMatrixHandle;
    }

    protected int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int prog = GLES20.glCreateProgram();
        if (prog == 0) {
            return 0;
        }
        GLES20.glAttachShader(prog, vertex);
        GLES20.glAttachShader(prog, fragment);
        GLES20.glLinkProgram(prog);
        int[] status = new int[1];
        GLES20.glGetProgramiv(prog, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(prog);
            return 0;
        }
        return prog;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram(getVertexShader(), FRAGMENT_SHADER);
        if (program != 0) {
            mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
            stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Only clears the buffers and uploads the matrices; the library renderer also updates the
     * texture image and issues a draw call, so nothing but the cleared colour shows here.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        initRenderSize();
        if (program != 0) {
            GLES20.glUseProgram(program);
            GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, mMVPMatrix, 0);
            GLES20.glUniformMatrix4fv(getMuSTMatrixHandle(), 1, false, mSTMatrix, 0);
        }
    }
}
