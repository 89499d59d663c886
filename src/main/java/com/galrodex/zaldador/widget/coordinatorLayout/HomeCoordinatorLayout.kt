/*
 * Decides which touches this CoordinatorLayout handles itself, based on the on-screen top of a
 * LinearLayout nested in its first AppBarLayout child. Once a gesture's raw Y reaches that top,
 * doReact carries the decision from down and move events to the closing event, where it is reset.
 * Content is clipped to a 16 dp rounded outline.
 */
package com.galrodex.zaldador.widget.coordinatorLayout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class HomeCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    CoordinatorLayout(context, attrs) {
    /**
     * True while the current gesture has reached the row's top or below; set by down or move and
     * cleared by the next other action.
     */
    private var doReact = false

    init {
        clipToOutline = true
        outlineProvider = RoundOutlineProvider()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        var compareY = 0
        if (ev?.x != null && ev.y != null) {
            val location = intArrayOf(0, 0)
            if (childCount > 0) {
                // If any cast in this chain fails, location stays 0, 0, so compareY is 0 and every
                // on-screen touch counts as inside.
                val bar = getChildAt(0) as? AppBarLayout
                val collapsingToolbarLayout = bar?.getChildAt(0) as? CollapsingToolbarLayout
                val tabLayout = collapsingToolbarLayout?.getChildAt(0) as? LinearLayout
                tabLayout?.getLocationOnScreen(location)
                DkLogUtils.i("HomeCoordinatorLayout_onTouchEvent:  action = ${ev.action}    ev.y =${ev.y}        ev.rawY = ${ev.rawY}")
                compareY = location[1]
                DkLogUtils.i("compareY = $compareY,   ev.rawY = ${ev.rawY}    ev.action = ${ev.action}")

                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (ev.rawY >= compareY) doReact = true
                        return if (doReact) super.onTouchEvent(ev) else false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (ev.rawY >= compareY) doReact = true
                        return if (doReact) super.onTouchEvent(ev) else false
                    }

                    else -> {
                        // Up, cancel and other actions reach super only if super saw the gesture's
                        // earlier events.
                        if (doReact) {
                            doReact = false
                            return super.onTouchEvent(ev)
                        }
                    }
                }

                return false
            }
        }

        // Reached with no children or a null event, leaving all handling to CoordinatorLayout.
        return super.onTouchEvent(ev)
    }

    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius: Float = ZHScreenUtils.dpToPx(16f).toFloat()
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
