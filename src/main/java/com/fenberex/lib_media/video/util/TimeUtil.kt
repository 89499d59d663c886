/*
 * Holds shared date formatters and one helper that turns a millisecond duration into a
 * minutes:seconds string. The plain fields are single instances built once when the object loads,
 * and apart from the English one they use the default locale. The three private formatters are
 * ThreadLocal, so each thread that reads one gets its own SimpleDateFormat, created on first use
 * by initialValue.
 */
package com.fenberex.lib_media.video.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {
    var dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var monthDayFormat: DateFormat = SimpleDateFormat("MM-dd")
    var monthDotDayFormat: DateFormat = SimpleDateFormat("MM.dd")
    var yearDotDayFormat: DateFormat = SimpleDateFormat("yyyy.MM.dd")
    var slashDateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd")
    var dashDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    var compactDateTimeFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
    /**
     * yyyymmdd
     */
    var compactDateFormat: DateFormat = SimpleDateFormat("yyyyMMdd")
    var yearMonthFormat: DateFormat = SimpleDateFormat("yyyy-MM")
    var monthDayTimeFormat: DateFormat = SimpleDateFormat("MM-dd HH:mm")
    var chineseMonthDayFormat: DateFormat = SimpleDateFormat("M月dd日")
    var shortDateFormat: DateFormat = SimpleDateFormat("yyMMdd")
    var shortDateTimeFormat: DateFormat = SimpleDateFormat("yyMMddHHmm")
    var shortMonthDayFormat: DateFormat = SimpleDateFormat("M/d")
    var chineseYearMonthFormat: DateFormat = SimpleDateFormat("y年M月")
    var hourFormat: DateFormat = SimpleDateFormat("HH")
    var hourMinuteFormat: DateFormat = SimpleDateFormat("HH:mm")
    var chineseFullDateFormat: DateFormat = SimpleDateFormat("y年M月d日")
    /**
     * K counts hours from 0 to 11, so noon and midnight print as 0, and Locale.ENGLISH makes the
     * month name and the AM/PM marker English.
     */
    var englishTimeFormat: SimpleDateFormat =
        SimpleDateFormat("K:mm a, MMM d, yyyy", Locale.ENGLISH)

    private val ymdWithDividerFormatter = object : ThreadLocal<SimpleDateFormat?>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        }
    }

    private val fullTimeFormatter = object : ThreadLocal<SimpleDateFormat?>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        }
    }
    private val fullTZTimeFormatter = object : ThreadLocal<SimpleDateFormat?>() {
        override fun initialValue(): SimpleDateFormat {
            // The quoted parts are printed as literal text, so every result ends in ".000Z"
            // whatever the real milliseconds or time zone are.
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault())
        }
    }

    /**
     * 根据毫秒(ms)返回时间(mm:ss)
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Seconds are the total seconds minus the whole minutes, so 125000 ms gives 2 minutes and
        // 125 - 120 = 5 seconds, which prints "02:05". Minutes are not wrapped into hours, so
        // 3725000 ms prints "62:05".
        return String.format(
            Locale.getDefault(), "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        )
    }
}
