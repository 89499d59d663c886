/*
 * Serializable identity group record with data fields from its constructor and extra local flags
 * in its body.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class IdentityGroup(
    val group_id: String?,
    val server_id: String?,
    var name: String?,
    var colour: String?,
    var count: Long?,
    val order: Int?,// 排序号
    var privilege: String?,
) : Serializable {
    /**
     * Body properties are outside data-class equals, hashCode, copy and toString, so groups
     * differing only here compare equal.
     */
    var is_add = false
    var is_select = false
    var is_default: Boolean? = false// 是否是默认身份组
    var tab: Int? = -1
    var channel_num: Int? = 0
    var localIsCreate = false
    var localCreateMemberList: ArrayList<ServerMember>? = null
}
