/*
 * Shows a small toggle popup whose single switch icon flips an on/off state. A tap reports the new
 * state to SwitchListener and closes the window two seconds later. Closing runs a shrink-and-fade
 * animation on the root layout before the real dismiss, then restores the layout so it can be
 * shown again.
 */
package com.galrodex.zaldador.widget.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import com.galrodex.zaldador.R

/**
 * AI陪聊切换弹窗
 */
class AiMateSwitchPw (context: Context) : PopupWindow(context), View.OnClickListener {
    private var rootView: View? = null

    private var llRoot: LinearLayout? = null
    private var switchImage: AppCompatImageView? = null
    private var switchListener: SwitchListener? = null
    private var isOpen: Boolean = false

    /**
     * This block must stay below the property declarations: Kotlin runs initializers in order, so
     * placed above them the "= null" initializers would run after initView and erase the found
     * views.
     */
    init {
        initView(context)
    }

    /**
     * Only updates the stored state and the icon; the listener is not notified, unlike a user tap.
     */
    fun setChecked(isOpen: Boolean) {
        this.isOpen = isOpen
        switchImage?.setImageResource(
            if (isOpen) R.drawable.ic_switch_checked
            else R.drawable.ic_switch_normal
        )
    }

    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // 加载布局
        rootView = inflater.inflate(R.layout.popup_ai_mate_switch, null)
        contentView = rootView
        setBackgroundDrawable(ColorDrawable())
        // 可获取焦点
        isFocusable = true
        // 设置外部可触摸
        isOutsideTouchable = true
        llRoot = rootView?.findViewById(R.id.ll_root)
        switchImage = rootView?.findViewById(R.id.iv_switch)
        switchImage?.setOnClickListener(this)
    }

    /**
     * Falls back to an immediate dismiss when the root layout was not found; otherwise the window
     * stays visible for the 350 ms animation.
     */
    override fun dismiss() {
        llRoot?.let {
            it.animate().scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setDuration(350).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The real PopupWindow dismiss runs only after the animation ends; the scale
                    // and alpha reset after it keeps the next show from starting invisible.
                    super@AiMateSwitchPw.dismiss()
                    it.scaleX = 1.0F
                    it.scaleY = 1.0F
                    it.alpha = 1.0F
                }
            }).start()
        } ?: super.dismiss()
    }

    fun setSwitchListener(listener: SwitchListener) {
        switchListener = listener
    }

    /**
     * Each tap flips isOpen, so two taps report true then false (or the reverse), and each
     * schedules its own delayed dismiss.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_switch) {
            isOpen = !isOpen
            switchImage?.setImageResource(
                if (isOpen) R.drawable.ic_switch_checked
                else R.drawable.ic_switch_normal
            )
            switchListener?.onSwitchChanged(isOpen)

            // 显示一段时间后关闭弹窗
            switchImage?.postDelayed({
                dismiss()
            }, 2000)
        }

    }

    interface SwitchListener {
        fun onSwitchChanged(isOpen: Boolean)
    }
}
