/*
 * Wheel picker that, at the start of each gesture, asks its parent chain not to intercept, so
 * parent scrolling containers cannot take vertical drags from the wheel.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.contrarywind.view.WheelView

class InterceptWheelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : WheelView(context, attributeSet) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Set only on ACTION_DOWN; the parent is not null-checked, so the view must be
            // attached when touched.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }
}
