package com.galrodex.zaldador.widget.pullRefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

/**
 * Pull-to-refresh that only reacts to vertical drags: while a gesture that started out mostly
 * horizontal (a pager or horizontal list inside) is under way, refreshing is switched off and the
 * caller's setting comes back when the finger lifts.
 */
class VerticalSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mStartX = 0f
    private var mStartY = 0f
    private var mHorizontalDrag = false

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = e.x
                mStartY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - mStartX)
                val dy = abs(e.y - mStartY)
                if (!mHorizontalDrag && mEnableRefresh && dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true
                    mEnableRefresh = false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val handled = super.dispatchTouchEvent(e)
                if (mHorizontalDrag) {
                    mHorizontalDrag = false
                    mEnableRefresh = true
                }
                return handled
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
