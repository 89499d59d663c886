/*
 * A RecyclerView meant for nesting inside a scrolling parent. During a mostly vertical drag it
 * keeps the parent from intercepting, unless the list is at its top and the finger moves down, so
 * an outer view can take that pull. Horizontal drags, up, cancel and outside always free the
 * parent.
 */
package com.galrodex.zaldador.widget.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 子控件竖向滑动
 */
class VerticalRecyclerView : RecyclerView {
    private var startX = 0f//声明x坐标
    private var startY = 0f//声明y坐标
    /**
     * Only this constructor exists, so the view cannot be created from a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    /**
     * 竖向滑动时，已到顶部且向下拉则交给父控件处理，否则请求父控件不要拦截。
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                //每次按下都初始化
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                //得到x,y轴的偏移量
                val distanceX = Math.abs(ev.x.toInt().toFloat() - startX)
                val distanceY = Math.abs(ev.y.toInt().toFloat() - startY)
                //竖向滑动
                if(distanceY > distanceX){
                    //是否向下滑动
                    val direction = ev.y.toInt().toFloat() - startY > 0
                    //false表示已到顶部
                    val scrollToTop = canScrollVertically(-1)
                    // Example: at the top, with a 30px downward drag, canScrollVertically(-1) and
                    // !direction are both false, so the parent may intercept.
                    parent.requestDisallowInterceptTouchEvent(scrollToTop || !direction)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_OUTSIDE -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
