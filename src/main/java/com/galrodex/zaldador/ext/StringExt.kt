/*
 * Extension functions that reshape strings for display and for regex use, each returning a new
 * value without changing the receiver. The coloring functions chain: withColor turns null into an
 * empty string and hands off to toColoredSpan. escapeRegex is also what the TextView keyword
 * highlighter relies on to match user text literally.
 */
package com.galrodex.zaldador.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * 截断为指定长度，超出部分添加"..."
 *
 * @param maxLen 最大长度限制
 * @return 处理后的字符串（未超限时原样返回，超限时截断并添加省略号）
 */
fun String.ellipsize(maxLen: Int): String =
    if (this.length <= maxLen) this else this.substring(0, maxLen) + "..."

/**
 * 转义字符中的特殊字符，用于正则表达式
 *
 * @return 处理后的字符串（添加反斜杠转义正则特殊字符）
 */
fun String.escapeRegex(): String = replace("([.*+?^$()|\\[\\]{}\\\\])".toRegex(), "\\\\$1")

/**
 * 将字符串转换为带颜色的Span
 *
 * @param colorInt 颜色值
 * @return 带颜色的SpannableString
 */
fun String.toColoredSpan(@ColorInt colorInt: Int): SpannableString {
    val spannableString = SpannableString(this)
    // If setting the span fails, the error is swallowed and the caller still gets the uncolored
    // SpannableString.
    runCatching {
        spannableString.setSpan(
            ForegroundColorSpan(colorInt),
            0,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

/**
 * 手机号码打码扩展函数
 * 将11位手机号中间4位替换为****
 * 如果字符串长度不足11位，则返回原字符串
 */
fun String.maskPhone(): String {
    return if (this.length >= 11) {
        // For "13812345678" the groups are 138, 1234 and 5678, giving "138****5678". replace
        // rewrites every matching digit run, not only the first.
        this.replace(Regex("(\\d{3})(\\d{4})(\\d+)"), "$1****$3")
    } else {
        this
    }
}

/**
 * 安全截取字符串
 * 当开始或结束索引越界时，返回原字符串。
 *
 * @param startIndex 开始索引（包含）
 * @param endIndex 结束索引（不包含）
 * @return 截取后的子字符串，或原字符串（如果索引越界）
 */
fun String.safeSubstring(startIndex: Int, endIndex: Int): String {
    if (startIndex < 0 || endIndex > this.length) {
        return this
    }
    return substring(startIndex, endIndex)
}

/**
 * 整段文字着色，null 视为空串
 */
fun String?.withColor(@ColorInt colorInt: Int): SpannableString = (this ?: "").toColoredSpan(colorInt)
