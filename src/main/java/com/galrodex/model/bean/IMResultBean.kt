package com.galrodex.model.bean

import java.io.Serializable

/**
 * @description : IM 登录签名信息
 */
data class IMResultBean(
    var user_sig: String = ""
) : Serializable
