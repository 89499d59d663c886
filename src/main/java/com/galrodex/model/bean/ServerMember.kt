/*
 * Serializable member record where already_in can change after construction; localSelect is
 * declared in the body, so equals, hashCode and copy ignore it.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerMember(
    val id: String?,
    val uid: String?,
    val avatar: String?,
    val uname: String?,
    val sname: String?,
    /**
     * 区分是否是已经在该公会的成员
     */
    var already_in: Boolean?,
    val is_lock: Boolean?
) : Serializable {

    /**
     * 是否选中当前数据
     */
    var localSelect: Boolean = false
}
