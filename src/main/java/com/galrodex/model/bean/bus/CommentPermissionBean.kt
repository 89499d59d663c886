/*
 * Serializable pair of a dynamic id and its comment permission code, both nullable.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class CommentPermissionBean(
    val dynamicId: String?,
    /**
     * 评论权限:0不公开，不对用户公开，回复:0
     * 10 所有人可见，所有人可回复:10或 null
     * 20 仅关注用户，所有人可见，仅关注用户可回复:20
     */
    val commentPermission: Int?,
) : Serializable
