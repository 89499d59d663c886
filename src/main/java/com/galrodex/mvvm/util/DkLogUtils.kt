/*
 * Every logging alias in the companion funnels into write with a fixed priority. write checks the
 * shared enabled flag on each call, substitutes the default tag for a missing one, and appends a
 * stack trace when a Throwable is given.
 */
package com.galrodex.mvvm.util

import android.util.Log

/**
 * 日志工具类
 * Writes to logcat while enabled (setLogEnabled(false) turns it off for production). Kotlin
 * callers use the functions directly or through `instance`; Java callers reach them through
 * INSTANCE or Companion.
 */
class DkLogUtils private constructor() {

    companion object {
        private const val DEFAULT_TAG = "DkLog"

        /**
         * Holds the companion object itself as a JVM static field, so Java can call the functions
         * on it.
         */
        @JvmField
        val INSTANCE = this

        /**
         * Returns the same companion object as INSTANCE.
         */
        val instance
            get() = this

        /**
         * Volatile so that a call to setLogEnabled on one thread is seen by logging calls on any
         * other thread.
         */
        @Volatile
        private var enabled = true

        /** Turns logging on or off. */
        fun setLogEnabled(enable: Boolean) {
            enabled = enable
        }

        private fun write(priority: Int, tag: String?, msg: String?, tr: Throwable? = null) {
            // While disabled, nothing is written at any priority, errors included.
            if (!enabled) return
            // A null message prints as "null"; with a Throwable the stack trace follows on a new
            // line.
            val text = if (tr == null) msg ?: "null" else "${msg ?: "null"}\n${Log.getStackTraceString(tr)}"
            // A null tag falls back to DkLog.
            Log.println(priority, tag ?: DEFAULT_TAG, text)
        }

        /**
         * i, iWithTag and info all write at INFO; the one-argument forms use the default tag.
         */
        fun i(msg: String?) = write(Log.INFO, DEFAULT_TAG, msg)
        fun i(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
        fun iWithTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
        fun info(msg: String?) = write(Log.INFO, DEFAULT_TAG, msg)
        fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

        fun d(msg: String?) = write(Log.DEBUG, DEFAULT_TAG, msg)
        fun d(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
        fun debug(msg: String?) = write(Log.DEBUG, DEFAULT_TAG, msg)
        fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
        /**
         * log and logWithTag write at DEBUG, the same level as d and debug.
         */
        fun log(msg: String?) = write(Log.DEBUG, DEFAULT_TAG, msg)
        fun log(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
        fun logWithTag(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

        fun warn(msg: String?) = write(Log.WARN, DEFAULT_TAG, msg)
        fun warn(tag: String?, msg: String?) = write(Log.WARN, tag, msg)

        fun e(msg: String?) = write(Log.ERROR, DEFAULT_TAG, msg)
        fun e(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)
        fun error(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)
        /**
         * errorWithThrowable and logThrowable do the same thing.
         */
        fun errorWithThrowable(tag: String?, msg: String?, tr: Throwable?) = write(Log.ERROR, tag, msg, tr)
        fun logThrowable(tag: String?, msg: String?, tr: Throwable?) = write(Log.ERROR, tag, msg, tr)
    }
}
