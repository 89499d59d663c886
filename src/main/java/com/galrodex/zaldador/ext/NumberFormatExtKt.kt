/*
 * Formats counts for display and parses numeric strings, turning null or bad input into zero or a
 * default instead of throwing.
 */
package com.galrodex.zaldador.ext

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.max

fun formatCountWithMax(
    sourceNum: Int?,
    maxNum: Int?,
    defaultStr: String = "",
    showMaxPlus: Boolean = false
): String {
    val source = sourceNum ?: 0
    val max = maxNum ?: 0
    // With max 99, 120 gives "99+" when showMaxPlus is set, 50 gives "50", and 0 or less gives
    // defaultStr. A null max counts as 0, so any positive source then prints "0".
    return when {
        source <= 0 -> defaultStr
        source > max -> "$max${if (showMaxPlus) "+" else ""}"
        else -> "$source"
    }
}

// 将数字转为最大单位w的字符串
fun formatCount(number: Number?): String {
    val count = number ?: 0
    return try {
        try{
        // Only values above one million are shortened, by integer division: 1234567 becomes
        // "123w", while exactly 1000000 prints in full.
        if (count.toLong() > 1000000) {
            "${count.toLong() / 10000}"+"w"
        } else {
            count.toString()
        }
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    } catch (e: Throwable) {
        "0"
    }
}

fun formatDecimal(number: Double): String {
    val df = DecimalFormat("0.##")
    // FLOOR rounds toward negative infinity, so 1.999 gives "1.99" and -1.231 gives "-1.24".
    df.roundingMode = RoundingMode.FLOOR
    return df.format(number)

}

fun parseNonNegativeLong(inputStr: String?): Long {
    // Negative numbers clamp to 0, as does unparsable text, unlike parseLongOrZero, which keeps
    // the sign.
    return max(
        try {
            inputStr?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }, 0L
    )
}

fun parseLongOrZero(inputStr: String?): Long {
    return try {
        inputStr?.toLong() ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

fun formatCountWithSuffix(sourceNum: Int?, maxNum: Int?, defaultStr: String?, showMaxPlus: Boolean): String =
    formatCountWithMax(sourceNum, maxNum, defaultStr ?: "", showMaxPlus)

@JvmName("formatCountOf")
fun Number?.formatCount(): String = formatCount(this)

@JvmName("parseLongOrZeroOf")
fun String?.parseLongOrZero(): Long = parseLongOrZero(this)
