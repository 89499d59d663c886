/*
 * Like TencentCaptchaBase plus a nullable ret code, with randstr spelled differently.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class TencentCaptchaResult(val ret: Int?, val ticket: String?, val randstr: String?) : Serializable
