/*
 * Serializable holder for a nullable ticket and rand_str pair.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class TencentCaptchaBase(val ticket: String?, val rand_str: String?) : Serializable
