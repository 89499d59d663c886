package com.priritix.sdk.permission;

import android.util.Log;

/**
 * Debug log for the permission descriptions: the message is a format string with its arguments.
 */
public class PermissionLogger {

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
