package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * 检查权限回调
 */
data class CheckPermissionCallback(
    val permission: String?,
    val result: String?
) : Serializable
