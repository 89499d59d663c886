/*
 * Shows a floating publish menu that fans two text items out of a button. On setup the open
 * animation runs at once and isOpen becomes true. After that, each tap on the icon or the
 * surrounding layout starts the opposite animation and flips isOpen. Both animations move the same
 * two views between their rest positions and their spread-out offsets over duration ms, and
 * closing ends by dismissing the dialog. Choosing an item calls the MenuListener given to
 * setOnMenuListener, if any, and then dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.galrodex.mvvm.im.BaseDialogFragment
import com.galrodex.mvvm.util.ZHScreenUtils
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.cos
import kotlin.math.sin

class PublishDynamicMenuDialog : BaseDialogFragment() {

    private var mMenuIv: ImageView? = null
    private var mMenuCl: ConstraintLayout? = null

    private var mMenuListener: MenuListener? = null
    private var mMenuQuestion: TextView? = null
    private var mMenuDynamic: TextView? = null

    private val duration = 300L
    /**
     * Spread distance is 100 dp converted to pixels once, when the fragment object is built.
     */
    private val mRadius = ZHScreenUtils.instance.dpToPx(100f).toFloat()
    /**
     * The question item's offset lies on the radius at 65 degrees. Since cos 65 ≈ 0.423 and sin 65
     * ≈ 0.906, a 100 dp radius gives about 42 dp horizontally and 91 dp vertically. The animations
     * negate both values, so the item moves left and up.
     */
    private val questionX = (cos(Math.toRadians(65.0))).toFloat() * mRadius
    private val questionY = sin(Math.toRadians(65.0)).toFloat() * mRadius

    /**
     * True while the items are spread out; it is flipped right after an animation starts, not when
     * the animation finishes.
     */
    private var isOpen = false
    override fun getLayoutId(): Int =
        R.layout.dlg_publish_dynamic_menu

    override fun initViews(v: View?) {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)
            .statusBarDarkFont(true).autoDarkModeEnable(true).navigationBarColor(R.color.navigation_bg_color).init()
        mMenuCl = v?.findViewById(R.id.cl_publish_menu)
        mMenuIv = v?.findViewById(R.id.iv_menu)
        mMenuQuestion = v?.findViewById(R.id.menu_ask_question)
        mMenuDynamic = v?.findViewById(R.id.menu_dynamic)
        mMenuIv?.setOnClickListener {
            if(isOpen)
                startCloseAnim()
            else
                startOpenAnim()
            isOpen = !isOpen
        }
        // The menu opens by itself as soon as the views are bound, so the first tap closes it.
        startOpenAnim()
        isOpen = true
        mMenuCl?.setOnClickListener {
            if(isOpen)
                startCloseAnim()
            else
                startOpenAnim()
            isOpen = !isOpen
        }
        mMenuQuestion?.setOnClickListener {
            mMenuListener?.onQuestionSelected()
            dismiss()
        }
        mMenuDynamic?.setOnClickListener {
            mMenuListener?.onDynamicSelected()
            dismiss()
        }
    }
    /**
     * Only the open animation calls this, so the two items can't be tapped while they are still
     * moving outward.
     */
    private fun setMenuEnable(isEnable: Boolean) {
        mMenuDynamic?.isEnabled = isEnable
        mMenuQuestion?.isEnabled = isEnable
    }
    /**
     * Plays the open motion in reverse: each item slides back to rest while fading to transparent
     * and shrinking to a tenth of its size.
     */
    private fun startCloseAnim() {
        val list = mutableListOf<Animator>()
        // 创建 X 轴和 Y 轴平移动画
        mMenuQuestion?.let {
            list.add(ObjectAnimator.ofFloat(it, "translationX", -questionX, 0f))
            list.add(ObjectAnimator.ofFloat(it, "translationY", -questionY, 0f))
            list.add(ObjectAnimator.ofFloat(it, "alpha", 1f, 0f))
            list.add(ObjectAnimator.ofFloat(it, "scaleX", 1f, 0.1f))
            list.add(ObjectAnimator.ofFloat(it, "scaleY", 1f, 0.1f))
        }
        mMenuDynamic?.let {
            list.add(ObjectAnimator.ofFloat(it, "translationX", -mRadius, 0f))
            // The vertical offset stays at zero because the dynamic item only moves along X.
            list.add(ObjectAnimator.ofFloat(it, "translationY", 0f, 0f))
            list.add(ObjectAnimator.ofFloat(it, "alpha", 1f, 0f))
            list.add(ObjectAnimator.ofFloat(it, "scaleX", 1f, 0.1f))
            list.add(ObjectAnimator.ofFloat(it, "scaleY", 1f, 0.1f))
        }

        val set = AnimatorSet()
        set.duration = duration
        set.playTogether(list)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Once the items have collapsed, the whole dialog goes away, so a closed menu is never
            // left on screen.
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }
    /**
     * Moves each item from rest, at alpha 0 and scale 0.1, to its spread position at full size;
     * the dynamic item ends one radius to the left.
     */
    private fun startOpenAnim() {
        val list = mutableListOf<Animator>()
        // 创建 X 轴和 Y 轴平移动画
        mMenuQuestion?.let {
            list.add(ObjectAnimator.ofFloat(it, "translationX", 0f, -questionX))
            list.add(ObjectAnimator.ofFloat(it, "translationY", 0f, -questionY))
            list.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
            list.add(ObjectAnimator.ofFloat(it, "scaleX", 0.1f, 1f))
            list.add(ObjectAnimator.ofFloat(it, "scaleY", 0.1f, 1f))
        }
        mMenuDynamic?.let {
            list.add(ObjectAnimator.ofFloat(it, "translationX", 0f, -mRadius))
            list.add(ObjectAnimator.ofFloat(it, "translationY", 0f, 0f))
            list.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
            list.add(ObjectAnimator.ofFloat(it, "scaleX", 0.1f, 1f))
            list.add(ObjectAnimator.ofFloat(it, "scaleY", 0.1f, 1f))
        }

        val set = AnimatorSet()
        set.duration = duration
        set.playTogether(list)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                setMenuEnable(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                setMenuEnable(true)
            }

            // Re-enabling on cancel as well keeps an interrupted animation from leaving both items
            // untappable.
            override fun onAnimationCancel(animation: Animator) {
                setMenuEnable(true)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }
    fun setOnMenuListener(listener: MenuListener) {
        mMenuListener = listener
    }
    /**
     * Each callback fires right before the dialog dismisses itself.
     */
    interface MenuListener {
        fun onQuestionSelected()
        fun onDynamicSelected()
    }

}
