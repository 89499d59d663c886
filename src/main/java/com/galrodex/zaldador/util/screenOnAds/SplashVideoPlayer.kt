/*
 * Shows a splash video in a player built on StandardGSYVideoPlayer, with user interaction switched
 * off. The init block turns off touch widgets, auto-rotation, full-screen locking and animation,
 * and orientation handling. The empty gesture overrides swallow taps, double taps, long presses
 * and swipes. Each time setViewShowState is called for a control view, that view is hidden, so the
 * video surface is left on its own.
 */
package com.galrodex.zaldador.util.screenOnAds

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.galrodex.zaldador.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class SplashVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // 禁用所有交互
        setIsTouchWiget(false)
        setIsTouchWigetFull(false)
        setRotateViewAuto(false)
        setLockLand(false)
        setShowFullAnimation(false)
        setNeedLockFull(false)
        setNeedOrientationUtils(false)
    }

    override fun getLayoutId(): Int {
        // Inflates layout_splash_video_player instead of the base player's own layout.
        return R.layout.layout_splash_video_player
    }


    /**
     * 禁用点击切换UI。
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        // 空实现，禁用点击切换UI
    }

    /**
     * 禁用双击暂停/播放。
     */
    override fun touchDoubleUp(e: MotionEvent?) {
        // 空实现，禁用双击
    }

    /**
     * 禁用长按。
     */
    override fun touchLongPress(e: MotionEvent?) {
        // 空实现，禁用长按
    }

    /**
     * 禁用滑动操作（进度、亮度、音量及全屏逻辑）。
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // 空实现，禁用滑动操作
    }

    /**
     * 禁用触摸按下时的操作。
     */
    override fun touchSurfaceDown(x: Float, y: Float) {
        // 空实现，禁用触摸按下
    }

    /**
     * 禁用触摸抬起时的操作。
     */
    override fun touchSurfaceUp() {
        // 空实现，禁用触摸抬起
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()

    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()

    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

    }

    override fun changeUiToError() {
        super.changeUiToError()

    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()

    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
    }

    /**
     * Ignores the requested visibility. Any non-null view whose class is not named
     * ResizeTextureView goes through super as GONE. A ResizeTextureView or a null view never
     * reaches super, so its visibility stays as it was.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // 隐藏除 Surface 外的所有子 View
        if (view != null && view.javaClass.simpleName != "ResizeTextureView") { // 排除 Surface 显示
            super.setViewShowState(view, View.GONE)
        }
    }
}
