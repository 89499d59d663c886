/*
 * Shows a popup with one label that offers to pin or unpin a chat. setTop stores the current state
 * and picks the label text. Tapping anywhere on the root layout reports the opposite of that
 * stored state to TopListener, then closes the window after 600 ms. Closing shrinks and fades the
 * root layout for 350 ms before the real dismiss, then resets it for reuse.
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
import android.widget.TextView
import com.galrodex.zaldador.R

/**
 * 聊天列表置顶Pw
 */
class ChatTopPw (context: Context) : PopupWindow(context), View.OnClickListener {
    private var rootView: View? = null

    private var llRoot: LinearLayout? = null
    private var topText: TextView? = null
    private var topListener: TopListener? = null
    private var isTop: Boolean = false

    init {
        initView(context)
    }

    /**
     * With isTop true the label offers to cancel pinning; with false it offers to pin.
     */
    fun setTop(isTop: Boolean) {
        this.isTop = isTop
        topText?.text = topText?.context?.getString(
            if (isTop) R.string.txt_quit_chat_top
            else R.string.txt_chat_top
        )
    }

    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // 加载布局
        rootView = inflater.inflate(R.layout.popup_chat_top, null)
        contentView = rootView
        setBackgroundDrawable(ColorDrawable())
        // 可获取焦点
        isFocusable = true
        // 设置外部可触摸
        isOutsideTouchable = true
        llRoot = rootView?.findViewById(R.id.ll_root)
        topText = rootView?.findViewById(R.id.tvChatTop)
        llRoot?.setOnClickListener(this)
    }

    /**
     * When no root layout exists, dismisses at once without animation.
     */
    override fun dismiss() {
        llRoot?.let {
            it.animate().scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setDuration(350).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    super@ChatTopPw.dismiss()
                    it.scaleX = 1.0F
                    it.scaleY = 1.0F
                    it.alpha = 1.0F
                }
            }).start()
        } ?: super.dismiss()
    }

    fun setTopListener(listener: TopListener) {
        topListener = listener
    }

    /**
     * Reports !isTop without changing isTop or the label; only setTop updates them.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ll_root) {
            topListener?.onTopChanged(!isTop)

            // 延迟关闭弹窗
            llRoot?.postDelayed({
                dismiss()
            }, 600)
        }

    }

    interface TopListener {
        fun onTopChanged(isTop: Boolean)
    }
}
