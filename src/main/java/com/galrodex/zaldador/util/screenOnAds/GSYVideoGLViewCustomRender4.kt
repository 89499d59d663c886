/*
 * Draws each video frame twice into the same surface: first a blurred, brightened, desaturated and
 * whitened copy scaled to cover the whole view, then the plain frame scaled to fit inside it, so
 * the margins around the fitted video show blurred video. onSurfaceCreated must run first to build
 * both shader programs and look up the blur uniforms. onDrawFrame then lets the base renderer do
 * its frame work, builds one scale matrix per pass from the view and video sizes, and issues both
 * draws with the inherited texture transform.
 */
package com.galrodex.zaldador.util.screenOnAds

import android.annotation.SuppressLint
import android.opengl.GLES20
import android.opengl.Matrix
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewSimpleRender
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

@SuppressLint("ViewConstructor")
class GSYVideoGLViewCustomRender4 : GSYVideoGLViewSimpleRender() {
    /**
     * Both stay zero until onSurfaceCreated builds them.
     */
    private var blurProgram = 0
    private var passThroughProgram = 0

    // 模糊参数的 uniform 位置
    private var blurStepLocation = -1
    private var brightnessLocation = -1
    private var saturationLocation = -1
    private var whiteOverlayLocation = -1

    // === 可微调的参数 ===

    // 模糊采样的步长。
    private var blurStep = 0.007f

    // 亮度：微量的提升，让背景不至于太死黑
    private var brightness = 1.15f

    // 饱和度：稍微降低一点
    private var saturation = 0.75f

    // 全局白色遮罩的不透明度。
    private var whiteOverlay = 0.15f

    // 片段着色器：直通(清晰视频) 与 模糊(背景)
    private val passThroughFragmentShader = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTextureCoord;
        uniform samplerExternalOES sTexture;
        void main() {
            gl_FragColor = texture2D(sTexture, vTextureCoord);
        }
    """.trimIndent()
    /**
     * Adds eight samples on three lines through the pixel to the centre sample. The weights sum to
     * 0.227027 + 2 × (0.194594 + 0.121621 + 0.054054 + 0.016216) ≈ 1.0, so the blur alone keeps
     * overall brightness. With the default step of 0.007, the farthest offset along one axis is 4
     * × 0.007 = 0.028 texture units. With the defaults, each pixel's rgb is multiplied by 1.15,
     * then mixed 75% colour with 25% luma gray, then 85% that with 15% white; alpha is forced to
     * 1.
     */
    private val blurFragmentShader = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTextureCoord;
        uniform samplerExternalOES sTexture;

        // 参数
        uniform float uBlurStep;
        uniform float uBrightness;
        uniform float uSaturation;
        uniform float uWhiteOverlay;

        // 9点高斯权重
        const float w0 = 0.227027;
        const float w1 = 0.194594;
        const float w2 = 0.121621;
        const float w3 = 0.054054;
        const float w4 = 0.016216;

        vec3 adjustSaturation(vec3 color, float saturation) {
            float gray = dot(color, vec3(0.2126, 0.7152, 0.0722));
            return mix(vec3(gray), color, saturation);
        }

        void main() {
            // 采样中心
            vec4 color = texture2D(sTexture, vTextureCoord) * w0;
            
            // 斜向采样模拟双向模糊 (简单高效，省去两个Pass)
            float step = uBlurStep;
            color += texture2D(sTexture, vTextureCoord + vec2(step, step)) * w1;
            color += texture2D(sTexture, vTextureCoord - vec2(step, step)) * w1;
            color += texture2D(sTexture, vTextureCoord + vec2(step*2.0, step*2.0)) * w2;
            color += texture2D(sTexture, vTextureCoord - vec2(step*2.0, step*2.0)) * w2;
            color += texture2D(sTexture, vTextureCoord + vec2(step*3.0, -step*3.0)) * w3;
            color += texture2D(sTexture, vTextureCoord - vec2(step*3.0, -step*3.0)) * w3;
            color += texture2D(sTexture, vTextureCoord + vec2(step*4.0, 0.0)) * w4;
            color += texture2D(sTexture, vTextureCoord - vec2(step*4.0, 0.0)) * w4;

            // 亮度增强
            vec3 brightColor = color.rgb * uBrightness;
            
            // 饱和度调整
            vec3 finalColor = adjustSaturation(brightColor, uSaturation);
            
            // 叠加白色蒙层
            finalColor = mix(finalColor, vec3(1.0), uWhiteOverlay);

            gl_FragColor = vec4(finalColor, 1.0);
        }
    """.trimIndent()

    /**
     * Enlarges the quad along one axis so the video covers the view, cropping the overflow. For
     * example, take a 1080×1920 view (ratio 0.5625) and a 1920×1080 video (ratio 1.778). The video
     * is wider, so scaleX = 1.778 / 0.5625 ≈ 3.16 and scaleY = 1.
     */
    private fun buildCropMatrix(matrix: FloatArray, viewW: Float, viewH: Float, videoW: Float, videoH: Float) {
        Matrix.setIdentityM(matrix, 0)
        val videoRatio = videoW / videoH
        val viewRatio = viewW / viewH
        // 放大以铺满视图 (Center Crop)
        val scaleX: Float
        val scaleY: Float
        if (videoRatio > viewRatio) {
            scaleX = videoRatio / viewRatio
            scaleY = 1f
        } else {
            scaleX = 1f
            scaleY = viewRatio / videoRatio
        }
        Matrix.scaleM(matrix, 0, scaleX, scaleY, 1f)
    }

    /**
     * Does the opposite of buildCropMatrix by shrinking one axis so the whole video fits in the
     * view. The same sizes give scaleX = 1 and scaleY = 0.5625 / 1.778 ≈ 0.316, so the sharp frame
     * uses about a third of the height and the blur pass fills above and below.
     */
    private fun buildFitMatrix(matrix: FloatArray, viewW: Float, viewH: Float, videoW: Float, videoH: Float) {
        Matrix.setIdentityM(matrix, 0)
        val videoRatio = videoW / videoH
        val viewRatio = viewW / viewH
        val scaleX: Float
        val scaleY: Float
        if (videoRatio > viewRatio) {
            scaleX = 1f
            scaleY = viewRatio / videoRatio
        } else {
            scaleX = videoRatio / viewRatio
            scaleY = 1f
        }
        Matrix.scaleM(matrix, 0, scaleX, scaleY, 1f)
    }

    /**
     * Keeps mMVPMatrix as identity, because the per-pass matrices built in onDrawFrame carry all
     * the aspect scaling.
     */
    override fun initRenderSize() {
        Matrix.setIdentityM(mMVPMatrix, 0)
    }

    override fun onDrawFrame(gl: GL10?) {
        // The base frame work runs first; if it throws, neither pass is drawn for this frame.
        try {
            super.onDrawFrame(gl)
        } catch (e: Exception) {
            return
        }
        val view = mSurfaceView ?: return
        val viewW = view.width.toFloat()
        val viewH = view.height.toFloat()
        val vidW = mCurrentVideoWidth.toFloat()
        val vidH = mCurrentVideoHeight.toFloat()
        // Any zero size would make a ratio in the matrix builders infinite or NaN, so the frame is
        // skipped until both sizes are known.
        if (viewW == 0f || viewH == 0f || vidW == 0f || vidH == 0f) return

        // With blending off, each pass overwrites pixels, so pass 2 must follow pass 1 for the
        // sharp video to land on top.
        GLES20.glDisable(GLES20.GL_BLEND)

        // --- Pass 1: 绘制模糊背景 (Center Crop) ---
        GLES20.glUseProgram(blurProgram)

        val matrixBlur = FloatArray(16)
        buildCropMatrix(matrixBlur, viewW, viewH, vidW, vidH)

        GLES20.glUniformMatrix4fv(getMuSTMatrixHandle(), 1, false, mSTMatrix, 0)
        GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, matrixBlur, 0)

        // 设置所有参数
        if (blurStepLocation >= 0) GLES20.glUniform1f(blurStepLocation, blurStep)
        // A location stays -1 when blurProgram is 0 or a uniform is not found, and such uniforms
        // are not set.
        if (brightnessLocation >= 0) GLES20.glUniform1f(brightnessLocation, brightness)
        if (saturationLocation >= 0) GLES20.glUniform1f(saturationLocation, saturation)
        if (whiteOverlayLocation >= 0) GLES20.glUniform1f(whiteOverlayLocation, whiteOverlay)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // --- Pass 2: 绘制清晰视频 (Fit Center) ---
        GLES20.glUseProgram(passThroughProgram)

        val matrixFit = FloatArray(16)
        buildFitMatrix(matrixFit, viewW, viewH, vidW, vidH)

        GLES20.glUniformMatrix4fv(getMuSTMatrixHandle(), 1, false, mSTMatrix, 0)
        GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, matrixFit, 0)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Blocks the render thread until all queued GL commands, including both draws, have
        // completed.
        GLES20.glFinish()
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        super.onSurfaceCreated(gl, config)

        // getVertexShader() 返回默认的顶点着色器
        passThroughProgram = createProgram(getVertexShader(), passThroughFragmentShader)
        blurProgram = createProgram(getVertexShader(), blurFragmentShader)

        // Uniforms are only looked up for a nonzero program, so a zero handle leaves all four
        // locations at -1.
        if (blurProgram != 0) {
            blurStepLocation = GLES20.glGetUniformLocation(blurProgram, "uBlurStep")
            brightnessLocation = GLES20.glGetUniformLocation(blurProgram, "uBrightness")
            saturationLocation = GLES20.glGetUniformLocation(blurProgram, "uSaturation")
            whiteOverlayLocation = GLES20.glGetUniformLocation(blurProgram, "uWhiteOverlay")
        }
    }
}
