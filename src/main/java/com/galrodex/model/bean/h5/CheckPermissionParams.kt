package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * 检查权限参数
 */
data class CheckPermissionParams(
    /**
     * 权限
     * CheckPermissionName
     */
    val permission: String?
) : Serializable
