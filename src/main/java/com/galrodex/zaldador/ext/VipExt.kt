/*
 * Builds rounded solid-color backgrounds and maps VIP levels to color and icon resources. Both
 * drawable builders produce a GradientDrawable rectangle whose corner radius is converted from dp
 * with ZHScreenUtils.dpToPx, using 2 dp when none is given. They differ only in taking a color int
 * or a hex string.
 */
package com.galrodex.zaldador.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.galrodex.zaldador.R
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 创建圆角背景Drawable
 * @param colorInt 颜色整型值
 * @param dpValue 圆角大小(dp)
 */
fun createRoundedColorDrawable(colorInt: Int?, dpValue: Float?): Drawable? {
    // A null color gives no drawable rather than a default one.
    if (colorInt == null) return null
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = ZHScreenUtils.dpToPx(dpValue ?: 2f).toFloat()  // 圆角大小
        setColor(colorInt)  // 背景色
    }
    return drawable
}
/**
 * 创建带圆角的纯色背景Drawable
 *
 * 根据传入的十六进制颜色字符串和圆角半径创建一个带有圆角效果的GradientDrawable对象。
 * 主要用于Android应用中设置带有圆角和特定背景色的视图元素。
 *
 * @param colorStr 十六进制颜色字符串，如"#FF0000"表示红色
 * @param dpValue 圆角半径，单位为dp，如果为null则默认使用2f
 * @return GradientDrawable对象，如果传入的颜色字符串为空则返回null
 */
fun createRoundedDrawableFromHex(colorStr: String?, dpValue: Float?): Drawable? {
    if (colorStr.isNullOrEmpty()) return null
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = ZHScreenUtils.dpToPx(dpValue ?: 2f).toFloat()
        // 解析十六进制颜色字符串并设置背景色
        try {
            // An unparseable string such as "#GG0000" falls back to black instead of throwing.
            setColor(Color.parseColor(colorStr))
        } catch (e: Exception) {
            // 如果颜色解析失败，设置默认颜色
            setColor(Color.parseColor("#000000"))
        }
    }
    return drawable
}

/**
 * 获取VIP等级对应的颜色资源ID
 * @param num VIP等级
 * @return 对应等级的颜色资源ID，其他等级返回vip_7
 */
fun getVipLevelColor(num: Int): Int {
    // Level 7 has no case of its own. It shares vip_7 with every unlisted level, including 0,
    // negatives and anything from 10 up.
    return when (num) {
        1 -> R.color.vip_1
        2 -> R.color.vip_2
        3 -> R.color.vip_3
        4 -> R.color.vip_4
        5 -> R.color.vip_5
        6 -> R.color.vip_6
        8 -> R.color.vip_8
        9 -> R.color.vip_9
        else -> R.color.vip_7
    }
}

/**
 * 获取VIP等级对应的图标资源ID
 * @param num VIP等级
 * @return 对应等级的图标资源ID，其他等级返回ic_vip_level_split_0
 */
fun getVipLevelIcon(num: Int): Int {
    // Levels 1 to 9 each map to their own icon; every other value uses ic_vip_level_split_0.
    return when (num){
        1 -> R.drawable.ic_vip_level_split_1
        2 -> R.drawable.ic_vip_level_split_2
        3 -> R.drawable.ic_vip_level_split_3
        4 -> R.drawable.ic_vip_level_split_4
        5 -> R.drawable.ic_vip_level_split_5
        6 -> R.drawable.ic_vip_level_split_6
        7 -> R.drawable.ic_vip_level_split_7
        8 -> R.drawable.ic_vip_level_split_8
        9 -> R.drawable.ic_vip_level_split_9
        else -> R.drawable.ic_vip_level_split_0
    }
}
