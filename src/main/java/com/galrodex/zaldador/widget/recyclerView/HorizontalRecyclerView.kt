/*
 * A RecyclerView that decides, move by move, whether its parent may take the touch stream away. On
 * down it blocks the parent and records the start point. A mostly vertical move frees the parent,
 * while a mostly horizontal one blocks it only while the list can still scroll that way, unless
 * interceptParentHorizontalScroll(true) makes it always block. Up, cancel and outside release the
 * parent.
 */
package com.galrodex.zaldador.widget.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView: RecyclerView {
    private var startX = 0f//声明x坐标
    private var startY = 0f//声明y坐标
    /**
     * When true, every mostly horizontal move keeps the parent out, even at either end of the
     * list.
     */
    private var isInterceptParentHorizontalScroll = false

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)
        when(ev.action){
            //按下
            MotionEvent.ACTION_DOWN -> {
                // Blocks the parent from the first event, so it cannot claim the drag before any
                // move has been judged.
                parent.requestDisallowInterceptTouchEvent(true)
                //每次按下都初始化
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE ->{
                val endX = ev.x.toInt()//x坐标
                val endY = ev.y.toInt()//y坐标
                //得到x轴的偏移量
                val distanceX = Math.abs(endX.toFloat() - startX)
                //得到y轴的偏移量
                val distanceY = Math.abs(endY.toFloat() - startY)
                //得到横轴滑动方向
                val directionX = endX.toFloat() > startX
                // True when the finger has moved left of its start, while directionX is true when
                // it moved right.
                val directionY = startX > endX.toFloat()
                //获取recycler是否可以往右或左边滚动
                val scrollToRight = canScrollHorizontally(1)
                val scrollToLeft = canScrollHorizontally(-1)

                // Example: at the right end, a leftward drag of 40px across and 5px down finds
                // canScrollHorizontally(1) false, so the parent is allowed to intercept and scroll
                // instead.
                if (distanceX > distanceY) {
                    if (isInterceptParentHorizontalScroll) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        //左滑和右滑,如果可以继续滑动
                        //拦截
                        if ((scrollToRight&& directionY)||(scrollToLeft&& directionX)) {
                            //直接申请父控件不要拦截!
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        //否则不拦截
                        else {
                            //recyclerView滑动到头时就不再拦截了
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                } else {
                    //竖滑 不拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL ->parent.requestDisallowInterceptTouchEvent(false)

            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)

            MotionEvent.ACTION_OUTSIDE -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun interceptParentHorizontalScroll(isIntercept: Boolean) {
        isInterceptParentHorizontalScroll = isIntercept
    }

}
