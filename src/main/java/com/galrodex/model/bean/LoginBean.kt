/*
 * Serializable login result; uid is the only non-null field, and the var fields from gender onward
 * can change after construction.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LoginBean(
    val token: String?,
    val is_login: Boolean?,
    val uid: String,
    val user_sign: String?,
    val phone: String?,
    var gender: Int?,
    var nickname: String?,
    var avatar: String?,
    var reg_time: String?,
    var reg_channel: String?,
    var mqtt_url: String?,
    var nickname_list: ArrayList<String>?,
) : Serializable
