/*
 * Carries an account and password for login, plus an optional Tencent captcha payload that
 * defaults to null when omitted.
 */
package com.galrodex.model.bean

import com.galrodex.model.bean.h5.TencentCaptchaBase
import java.io.Serializable

data class AccountLoginRequest(
    val account: String,
    val passwd: String,
    val tencent_captcha: TencentCaptchaBase? = null,
) : Serializable
