/*
 * Serializable guard list: protector entries plus self and user records, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class GuardListBean(
    val protectors: ArrayList<GuardListTopItem>?,
    val self: GuardListUser?,
    val user: GuardListUser?,
    val is_protect: Boolean?//用于判断是否是守护
) : Serializable
