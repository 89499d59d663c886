/*
 * Adds fade-in showing, fade-out dismissal and bottom-edge avoidance to PopupWindow. Taps outside
 * the content go to a callback the caller supplies, such as dismissFadeOut, instead of closing the
 * window at once. showDropDownAvoidingBottom works out the room below the anchor and then shows
 * the popup through showDropDownFadeIn.
 */
package com.galrodex.zaldador.ext

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import com.galrodex.mvvm.util.ZHScreenUtils

@SuppressLint("ClickableViewAccessibility")
fun PopupWindow.enableOutsideDismissWithAnimation(dismissAnim: (PopupWindow) -> Unit) {
    isOutsideTouchable = true
    isFocusable = true
    setBackgroundDrawable(ColorDrawable(0))
    setTouchInterceptor { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Coordinates are relative to the popup content, so any point off its bounds counts as
            // outside. Returning true consumes the touch.
            val isOutside = x < 0 || x >= contentView.width || y < 0 || y >= contentView.height
            if (isOutside) {
                dismissAnim(this)
                return@setTouchInterceptor true
            }
        }
        false
    }
}

@SuppressLint("ClickableViewAccessibility")
internal fun PopupWindow.dismissFadeOut() {
    // The window stays open for the 350 ms fade and is dismissed only when the animation ends.
    contentView.animate()
        .alpha(0f)
        .setDuration(350L)
        .setInterpolator(AccelerateInterpolator())
        .withEndAction { dismiss() }
        .start()
}

fun PopupWindow.showDropDownFadeIn(anchor: View, xOff: Int, yOff: Int, gravity: Int) {
    // Starting fully transparent before showing means the window never appears at full opacity
    // before the fade begins.
    contentView.alpha = 0f
    showAsDropDown(anchor, xOff, yOff, gravity)
    // 出现动画
    contentView.animate()
        .alpha(1f)
        .setDuration(350L)
        .setInterpolator(DecelerateInterpolator())
        .start()
}

fun PopupWindow.showDropDownAvoidingBottom(anchor: View, xOff: Int, yOff: Int, gravity: Int, selfHeight: Int) {
    val location = IntArray(2)
    // The anchor's screen position is compared with the full screen height; measuredHeight must
    // already be set for the anchor.
    anchor.getLocationOnScreen(location)
    var newYOff = yOff
    val screenHeight = ZHScreenUtils.getScreenHeight()
    // Anchor的下方y坐标
    val anchorBottomY = location[1] + anchor.measuredHeight
    // 避免底部超出
    val spaceBelow = screenHeight - anchorBottomY - yOff
    if (spaceBelow < selfHeight) {
        // Shift up by the shortfall: 100 px free below and a 300 px popup lowers yOff by 200.
        newYOff = yOff + (spaceBelow - selfHeight)
    }
    // 显示
    if (!isShowing) {
        showDropDownFadeIn(anchor, xOff, newYOff, gravity)
    }
}
