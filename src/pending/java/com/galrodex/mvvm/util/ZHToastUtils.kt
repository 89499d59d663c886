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
        ToastUtils.w(resId)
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
        ToastUtils.x(format, *args)
    }

    /**
     * 显示吐司
     *
     * @param resId 显示的字符串资源
     */
    fun showLongResId(resId: Int) {
        ToastUtils.y(resId)
    }


    /**
     * 显示吐司
     *
     * @param text 显示的文字
     */
    fun showLongText(text: CharSequence?) {
        // A null text shows no toast at all.
        text?.let {
            ToastUtils.z(it)
        }
    }


    /**
     * 显示吐司
     *
     * @param format 格式化字符串
     * @param args   显示的格式化默认资源值
     */
    fun showLongFormat(format: String?, vararg args: Any?) {
        ToastUtils.A(format, *args)
    }
}
