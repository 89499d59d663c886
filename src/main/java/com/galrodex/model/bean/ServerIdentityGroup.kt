/*
 * Serializable list of lobby role groups; colour_list and new_privilege are body fields, so equals
 * and copy ignore them.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ServerIdentityGroup(
    /**
     * 大厅角色组列表
     */
    val identity_groups: ArrayList<IdentityGroup>?,

    val self_highest_order: Int?,
) : Serializable {

    var colour_list: ArrayList<String>? = null

    var new_privilege: String? = null
}
