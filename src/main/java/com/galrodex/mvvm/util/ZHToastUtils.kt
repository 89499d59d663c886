package com.galrodex.mvvm.util

import androidx.annotation.StringRes

import com.blankj.utilcode.util.ToastUtils

/**
 * Toast工具类
 *
 */
object ZHToastUtils {

    /**
     * 显示吐司
     *
     * @param resId 显示的字符串资源
     */
    fun showShortResId(@StringRes resId: Int) {
        ToastUtils.showLong(resId)
    }


    /**
     * 显示吐司
     *
     * @param format 格式化字符串
     * @param args   显示的格式化默认资源值
     */
    fun showShortFormat(format: String?, vararg args: Any?) {
        // The spread operator passes each argument on separately instead of passing the array as a
        // single argument.
        ToastUtils.showLong(format, *args)
    }

    /**
     * 显示吐司
     *
     * @param resId 显示的字符串资源
     */
    fun showLongResId(resId: Int) {
        ToastUtils.showShort(resId)
    }


    /**
     * 显示吐司
     *
     * @param text 显示的文字
     */
    fun showLongText(text: CharSequence?) {
        // A null text shows no toast at all.
        text?.let {
            ToastUtils.showShort(it)
        }
    }


    /**
     * 显示吐司
     *
     * @param format 格式化字符串
     * @param args   显示的格式化默认资源值
     */
    fun showLongFormat(format: String?, vararg args: Any?) {
        ToastUtils.showShort(format, *args)
    }

    /** The toast tool itself, for callers that go through an instance. */
    @get:JvmName("instanceValue")
    val instance: ZHToastUtils
        get() = this

    fun getInstance(): ZHToastUtils = this

    /** Same object, for callers that go through `Companion`. */
    @JvmField
    val Companion: ZHToastUtils = this

    /** Short toast of [text]; null shows nothing. */
    fun showToast(text: CharSequence?) {
        text?.let { showShortFormat(it.toString()) }
    }

    fun show(text: CharSequence?) = showToast(text)

    fun showRes(@StringRes resId: Int) = showShortResId(resId)

    fun showToastRes(@StringRes resId: Int) = showShortResId(resId)

    fun showLong(text: CharSequence?) = showLongText(text)

    fun showLongMsg(text: CharSequence?) = showLongText(text)

    /** Logs an error; shows no toast. */
    fun logError(msg: String?, tr: Throwable? = null) = DkLogUtils.errorWithThrowable("ZHToastUtils", msg, tr)
}
