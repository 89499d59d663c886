/*
 * ViewPager whose swiping is off until setScrollable(true) is called: both touch hooks hand events
 * to ViewPager only while the flag is set.
 */
package com.galrodex.mvvm.widget.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * <p>文件描述：ViewPager 禁止滑动<p>
 */
class NoScrollViewPager:ViewPager {
    /**
     * Starts false, so a newly created pager ignores drags.
     */
    private var mIsScrollable = false

    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if(mIsScrollable){
            super.onInterceptTouchEvent(ev)
        }else{
            // Not intercepting lets child views keep receiving the touch stream.
            false
        }

    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if(mIsScrollable){
            super.onTouchEvent(ev)
        }else{
            // Returning false declines the gesture, so it is passed back to the parent.
            false
        }
    }

    fun setScrollable(scrollable: Boolean) {
        this.mIsScrollable = scrollable
    }


}
