// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): time texts for lists and posts. All times
// are Unix seconds.
package com.tencent.qcloud.tuikit.timcommon.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats Unix-second timestamps in the default locale and time zone, choosing a relative text or
 * a date text. Both text methods compare the time against the current clock, checking today first,
 * then yesterday, then this year.
 */
public class DateTimeUtil {
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;

    /** Post time: "刚刚", "N分钟前", "N小时前", "昨天 HH:mm", "MM-dd" this year, else "yyyy-MM-dd". */
    public static String getDyTimeFormatText(long seconds) {
        long now = System.currentTimeMillis() / 1000;
        long diff = now - seconds;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return (diff / MINUTE) + "分钟前";
        }
        if (isSameDay(seconds, now)) {
            return (diff / HOUR) + "小时前";
        }
        if (isSameDay(seconds, now - 24 * HOUR)) {
            return "昨天 " + format(seconds, "HH:mm");
        }
        if (sameYear(seconds, now)) {
            return format(seconds, "MM-dd");
        }
        return format(seconds, "yyyy-MM-dd");
    }

    /** Conversation list time: "HH:mm" today, "昨天" yesterday, "MM/dd" this year, else "yyyy/MM/dd". */
    public static String getMsgConversationListTimeFormatText(long seconds) {
        long now = System.currentTimeMillis() / 1000;
        if (isSameDay(seconds, now)) {
            return format(seconds, "HH:mm");
        }
        if (isSameDay(seconds, now - 24 * HOUR)) {
            return "昨天";
        }
        if (sameYear(seconds, now)) {
            return format(seconds, "MM/dd");
        }
        return format(seconds, "yyyy/MM/dd");
    }

    public static boolean isSameDay(long seconds1, long seconds2) {
        Calendar a = calendar(seconds1);
        Calendar b = calendar(seconds2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String timestampToDateString(long seconds, String pattern) {
        return format(seconds, pattern);
    }

    private static boolean sameYear(long seconds1, long seconds2) {
        return calendar(seconds1).get(Calendar.YEAR) == calendar(seconds2).get(Calendar.YEAR);
    }

    private static Calendar calendar(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return c;
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
