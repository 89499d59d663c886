/*
 * Turns seconds or milliseconds into short Chinese duration labels and formats today's date. Each
 * formatter returns an empty string on null input. formatDeadline compares a seconds timestamp
 * with the current clock, while the others only split a given length of time into days, hours,
 * minutes and seconds. Every zero-argument function delegates to formatNow with its yyyyMMdd
 * default. The receiver variants at the end forward to the top-level functions and are renamed
 * with @JvmName, because each pair would otherwise share one JVM signature.
 */
package com.galrodex.zaldador.ext

import android.text.TextUtils
import android.text.format.DateFormat
import java.util.Locale
import kotlin.math.ceil

/**
 * 格式化截止时间戳为可读的时间差字符串
 * @param deadlineStamp 截止时间戳（秒级）
 * @return 格式化后的时间差字符串，格式如下：
 * - ""             -> 时间戳为空
 * - "0分钟"       -> 已过期
 * - "1小时"       -> 59-60分钟
 * - "X小时"       -> 超过60分钟（按小时向上取整）
 * - "X分钟"       -> 不足59分钟
 */
fun formatDeadline(deadlineStamp: Long?): String {
    if (deadlineStamp == null) return ""

    val nowStamp = System.currentTimeMillis() / 1000 // 当前时间戳（秒）
    val diff = deadlineStamp - nowStamp
    if (diff <= 0) {
        // 已过期
        return "0分钟"
    }

    // 将差值转换为分钟
    val diffMinutes = diff / 60.0

    // 3601 s left is 60.02 minutes, so ceil gives "2小时". Exactly 3600 s is 60 minutes, which is
    // not above 60, so it gives "1小时". 90 s is 1.5 minutes and gives "2分钟".
    return when {
        // 大于60分钟："X小时"
        diffMinutes > 60 -> {
            val hours = ceil(diffMinutes / 60).toLong()
            "${hours}小时"
        }
        // 59-60分钟：显示"1小时"
        diffMinutes >= 59 -> {
            "1小时"
        }
        // 小于59分钟：显示"X分钟"
        else -> {
            val minutes = ceil(diffMinutes).toLong()
            "${minutes}分钟"
        }
    }
}

/**
 * 将秒数转换为时分秒格式的字符串
 * @param timeStamp 时间戳(单位为秒)
 * @return 时分秒格式的字符串，如"01:20:05"、"10:05"
 */
fun formatSecondsToHms(timeStamp: String?): String {
    if (TextUtils.isEmpty(timeStamp)) {
        return ""
    }

    // 转化时间
    var seconds: Long = timeStamp?.toLong() ?: 0L

    // 计算小时、分钟、秒
    var hh = seconds / 3600
    // 3725 s splits into 1 h, 2 min and 5 s, giving "01:02:05". 65 s has no hour part and gives
    // "01:05".
    var mm = seconds % 3600 / 60
    var ss = seconds % 60
    var hhStr = ""
    var mmStr: String
    var ssStr: String

    // Hours of 10 or more are not padded, and a zero hour is left out of the result entirely.
    if (hh > 0) {
        hhStr = if (hh < 10) "0$hh" else "$hh"
    }
    mmStr = if (mm < 10) "0$mm" else "$mm"
    ssStr = if (ss < 10) "0$ss" else "$ss"

    return if (TextUtils.isEmpty(hhStr)) {
        "$mmStr:$ssStr"
    } else {
        "$hhStr:$mmStr:$ssStr"
    }
}

/**
 * 格式化时长文本
 *
 * 将毫秒时间戳转换为"天/小时/分钟"的格式化文本。
 */
fun formatDurationText(timeStamp: Long?): String {
    if (timeStamp == null) {
        return ""
    }
    // Input is milliseconds, truncated to whole seconds. 90061000 ms gives "1天1小时1分钟", 30000 ms
    // gives "1分钟", and anything under 1000 ms gives an empty string.
    var duration = timeStamp / 1000
    val days = duration / (24 * 3600)
    val hours = (duration % (24 * 3600)) / 3600
    val minutes = (duration % 3600) / 60
    val seconds = duration % 60

    return when {
        days > 0 -> "${days}天${hours}小时${minutes}分钟"
        hours > 0 -> "${hours}小时${minutes}分钟"
        minutes > 0 -> "${minutes}分钟"
        seconds > 0 -> "1分钟"
        else -> ""
    }
}

/**
 * 格式化剩余时间
 * 将剩余时间(秒)转换为易读的时间字符串
 * @param leftTime 剩余时间(秒)
 * @return 格式化后的时间字符串，如 "1天2小时3分钟"
 */
fun formatLeftTime(leftTime: Long?): String {
    if (leftTime == null) {
        return ""
    }
    // Same breakdown as formatDurationText, but the input is already in seconds. Any leftover
    // under a minute is shown as "1分钟".
    val days = leftTime / (24 * 3600)
    val hours = (leftTime % (24 * 3600)) / 3600
    val minutes = (leftTime % 3600) / 60
    val remainingSeconds = leftTime % 60

    return when {
        days > 0 -> "${days}天${hours}小时${minutes}分钟"
        hours > 0 -> "${hours}小时${minutes}分钟"
        minutes > 0 -> "${minutes}分钟"
        remainingSeconds > 0 -> "1分钟"
        else -> ""
    }
}

/**
 * 格式化毫秒时间为分钟秒数格式
 * 将毫秒时间戳转换为"分钟:秒"格式或"X秒"格式
 * @param timeStamp 毫秒时间戳
 * @return 格式化后的时间字符串，如 "MM:SS" 或 "00:XX秒"
 */
fun formatMinutesSeconds(timeStamp: Long?): String {
    if (timeStamp == null) {
        return ""
    }
    val seconds = timeStamp / 1000
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    // 65000 ms gives "01:05" and 5000 ms gives "00:05秒". Minutes are not folded into hours, so
    // 3700000 ms gives "61:40".
    return when {
        minutes > 0 -> {
            val minutesText = if (minutes < 10) "0$minutes" else "$minutes"
            val secondsText =
                if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"
            "$minutesText:$secondsText"
        }

        remainingSeconds > 0 -> {
            val secondsText =
                if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"
            "00:${secondsText}秒"
        }

        else -> ""
    }
}

/**
 * 格式化当前时间
 * 默认格式为yyyyMMdd，可以自定义格式
 * @param formatStr 时间格式，如"yyyyMMdd"、"yyyy-MM-dd"、"HH:mm:ss"等
 * @return 格式化后的时间字符串
 */
fun formatNow(formatStr: String = "yyyyMMdd"): String {
    return DateFormat.format(formatStr, System.currentTimeMillis()).toString()
}

/**
 * 毫秒转换为秒，保留三位小数，解析失败时返回0.0
 */
fun millisToSeconds(millis: Long): Double {
    return try {
        String.format(Locale.US, "%.3f", millis / 1000.0).toDouble()
    } catch (e: Exception) {
        0.0
    }
}

/**
 * 当天日期 "yyyyMMdd"，用作按天记录的比较值
 */
fun formatToday(): String = formatNow()

fun today(): String = formatNow()

fun todayKey(): String = formatNow()

fun currentDate(): String = formatNow()

fun currentDayStamp(): String = formatNow()

fun getTodayText(): String = formatNow()

fun getTodayDate(): String = formatNow()

/**
 * Like the other aliases here, this returns the date only, not a time of day.
 */
fun currentTime(): String = formatNow()

fun defaultTime(): String = formatNow()

@JvmName("formatDurationTextOf")
fun Long?.formatDurationText(): String = formatDurationText(this)

@JvmName("formatLeftTimeOf")
fun Long?.formatLeftTime(): String = formatLeftTime(this)

@JvmName("millisToSecondsOf")
fun Long.millisToSeconds(): Double = millisToSeconds(this)
