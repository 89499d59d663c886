/*
 * Shows a new CountDownCircleView in a PopupWindow that takes no focus or touches, over an anchor
 * view or at the activity's top-end corner. A main-thread handler closes it after the countdown
 * and its finished display; popupWindow tracks only the latest popup, so older ones are closed by
 * their own callback.
 */
package com.galrodex.zaldador.widget.countdown

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 倒计时注入器：注入到指定View或全局Activity中显示
 */
class CountdownPopupInjector(private val activity: Activity) {
    
    private val handler = Handler(Looper.getMainLooper())
    private var popupWindow: PopupWindow? = null
    
    /**
     * 显示倒计时浮窗
     * @param countdownDurationSeconds 倒计时时长（秒）
     * @param anchorView 锚定View，为null时悬浮在屏幕右上角
     */
    fun showCountdownPopup(countdownDurationSeconds: Int, anchorView: View? = null) {
        // 创建CountDownCircleView
        val countdownView = CountDownCircleView(activity).apply {
            showCountdown(countdownDurationSeconds)
        }
        
        // 创建PopupWindow
        val popup = PopupWindow(countdownView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            // 背景透明，无焦点以免阻塞事件
            setBackgroundDrawable(null)
            isOutsideTouchable = false
            setFocusable(false)
            isTouchable = false
        }
        
        // A y offset of minus the anchor's height moves the drop-down up so its top meets the
        // anchor's top.
        if (anchorView != null) {
            // 与锚定View顶部对齐
            popup.showAsDropDown(anchorView, 0, -anchorView.height)
        } else {
            // 悬浮在当前Activity右上角
            popup.showAtLocation(
                activity.window.decorView,
                Gravity.TOP or Gravity.END,
                ZHScreenUtils.dpToPx(16f),
                ZHScreenUtils.dpToPx(60f)
            )
        }
        
        popupWindow = popup
        
        // 计算总时长（倒计时 + 完成停留时间）
        val totalDuration = countdownDurationSeconds * 1000L + 1000L + 2000L
        
        // For 3 s the delay is 3000 + 1000 + 2000 = 6000 ms, the view's 4000 ms count plus its
        // 2000 ms hide delay.
        handler.postDelayed({
            if (popupWindow === popup) {
                finishAndDismiss(countdownView)
            } else {
                // A later call replaced popupWindow, so this older popup is closed directly.
                countdownView.forceFinish()
                popup.dismiss()
            }
        }, totalDuration)
    }
    
    /**
     * 结束并关闭
     */
    private fun finishAndDismiss(countdownView: CountDownCircleView) {
        // forceFinish cancels the view's own hide job, so dismissing the popup is what removes it.
        countdownView.forceFinish()
        popupWindow?.dismiss()
    }
}
