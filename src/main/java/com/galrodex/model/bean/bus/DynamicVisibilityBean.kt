package com.galrodex.model.bean.bus

import java.io.Serializable

/**
 * @param  dynamicVisibility 动态可见权限:
 * 动态可见权限:1公开可见,0不公开可见
 */
data class DynamicVisibilityBean(
    val dynamicId: String,
    val dynamicVisibility: Int?,
) : Serializable
