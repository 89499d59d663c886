/*
 * Serves as a SmartRefreshLayout header that shows a looping frame animation from the loading_anim
 * layout. The layout drives it through the RefreshHeader callbacks: onStartAnimator starts the
 * AnimationDrawable and onFinish stops it, while the drag, state and color callbacks do nothing.
 * getView hands the layout this LinearLayout itself. The Translate spinner style moves the header
 * along with the content as it is pulled.
 */
package com.galrodex.zaldador.widget.pullRefresh.header

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galrodex.zaldador.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class MyRefreshAnimHeader @JvmOverloads constructor(context: Context) :
    LinearLayout(context), RefreshHeader {

    private lateinit var mAnimationImg: ImageView
    private var animDrawable: AnimationDrawable? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Attaching to this makes the returned view this layout, so the lookup searches its newly
        // inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.loading_anim, this)
        mAnimationImg = view.findViewById(R.id.loading_anim_img)
        // The resource must inflate to an AnimationDrawable; the cast throws otherwise.
        animDrawable = ContextCompat.getDrawable(context, R.drawable.refresh_anim_loading) as AnimationDrawable
        animDrawable?.apply {
            // The drawable is not one-shot, so its frames loop until stopAnimation runs.
            isOneShot = false
            mAnimationImg.setImageDrawable(this)
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * The animation runs from onStartAnimator until onFinish. Every other callback here leaves it
     * untouched, and onFinish always returns 0.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopAnimation()
        // The value is the delay in milliseconds before the layout closes the header, so the
        // header closes right after the animation stops.
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startAnimation()
    }

    override fun autoOpen(
        duration: Int,
        dragRate: Float,
        animationOnly: Boolean,
    ): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Horizontal drag is declined, so onHorizontalDrag is left empty.
        return false
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    /**
     * Theme colors passed in by the layout are ignored; the animation keeps its own frames.
     */
    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
    }

    /**
     * The isRunning checks here and in stopAnimation make repeated start or stop calls do nothing.
     */
    private fun startAnimation() {
        animDrawable?.run {
            if (!isRunning) start()
        }
    }
    private fun stopAnimation() {
        animDrawable?.run {
            if (isRunning) stop()
        }
    }
}
