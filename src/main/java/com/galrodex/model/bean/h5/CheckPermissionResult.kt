/*
 * Fixed string codes naming each possible outcome of a permission check.
 */
package com.galrodex.model.bean.h5

/**
 * 检查权限结果
 */
object CheckPermissionResult {
    const val GRANTED = "granted" // 已授权
    const val DENIED = "denied" // 拒绝
    const val PERMANENTLY_DENIED = "permanentlyDenied" // 永久禁止
}
