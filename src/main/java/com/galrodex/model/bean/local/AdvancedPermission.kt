package com.galrodex.model.bean.local

import java.io.Serializable

/**
 * Intro:高级权限列表
 */
data class AdvancedPermission(
    val index: Int,
    val name: String,
    val desc: String,
    var status: Int
) : Serializable {

    /** 权限是否全部可用  */
    var enable = true
}
