package com.galrodex.mvvm.util

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 窗口工具类
 *
 */
object ZHScreenUtils {

    /**
     * dp值转为px值
     *
     * @param dpValue dp值
     * @return px值
     */
    fun dpToPx(dpValue: Float): Int {
        return ConvertUtils.dp2px(dpValue)
    }


    /**
     * px值转为dp值
     *
     * @param dpValue px值
     * @return dp值
     */
    fun pxToDp(dpValue: Float): Int {
        return ConvertUtils.px2dp(dpValue)
    }

    /**
     * 获取屏幕高度(px)
     *
     * @return 屏幕高度(px)
     */
    fun getScreenHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }


    /**
     * 获取屏幕宽度(px)
     *
     * @return 屏幕宽度(px)
     */
    fun getScreenWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * 状态栏高度(px)
     */
    fun getStatusBarHeight(): Int {
        return BarUtils.getStatusBarHeight()
    }

    /**
     * 计算ItemWidth
     * @param allGapDp  父容器的总间距(dp)
     * @param count  item个数
     */
    fun calcItemWidth(allGapDp: Float, count: Int): Int {
        // Integer division truncates. For example, 1080 px wide with a 90 px gap and count 4 gives
        // 247, not 247.5. A count of 0 throws ArithmeticException.
        return (getScreenWidth() - dpToPx(allGapDp)) / count
    }


    /** The tool itself, for callers that go through an instance. */
    val instance: ZHScreenUtils
        get() = this

    /** Same object, for callers that go through `Companion`. */
    @JvmField
    val Companion: ZHScreenUtils = this

    fun dp2px(dpValue: Float): Int = dpToPx(dpValue)

    /** 屏幕宽度(px) */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int
        get() = getScreenWidth()

    val screenWidthPx: Int
        get() = getScreenWidth()

    /** 屏幕高度(px) */
    @get:JvmName("screenHeightValue")
    val screenHeight: Int
        get() = getScreenHeight()

    /** 状态栏高度(px) */
    @get:JvmName("statusBarHeightValue")
    val statusBarHeight: Int
        get() = getStatusBarHeight()
}
