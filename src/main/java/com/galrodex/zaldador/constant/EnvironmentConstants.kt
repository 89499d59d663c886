package com.galrodex.zaldador.constant

import com.galrodex.zaldador.util.CacheUtil

/**
 * H5 pages that follow the chosen backend environment: the captcha page shown before a login
 * code is sent, and the address page opened from the settings. With no environment saved the
 * production H5 host is used.
 */
object EnvironmentConstants {

    private const val PROD_H5_HOST = "https://h5.example"

    internal fun getH5Host(): String =
        CacheUtil.getSwitchEnvironmentBean()?.hostUrl?.trimEnd('/') ?: PROD_H5_HOST

    /** Tencent captcha page; it reports its result through the "jsBridge" interface. */
    fun getCaptchaUrl(): String = "${getH5Host()}/h5/captcha.html"

    /** Address page opened from the settings. */
    fun getAddressUrl(): String = "${getH5Host()}/h5/address.html"
}
