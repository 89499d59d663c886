/*
 * Bundles the inputs of a phone-code login into one Java-serializable value; only the captcha,
 * which defaults to null, and the quick-registration name may be null.
 */
package com.galrodex.model.bean

import com.galrodex.model.bean.h5.TencentCaptchaBase
import java.io.Serializable

data class PhoneLoginRequest(
    val phone: String,
    val code: String,
    val login_type: Int,
    val rc_token: String,
    val visitor_circle_ids: String,
    val common_server_id: String,
    val tencent_captcha: TencentCaptchaBase? = null,
    val quick_reg_game_code_name: String?,
) : Serializable
