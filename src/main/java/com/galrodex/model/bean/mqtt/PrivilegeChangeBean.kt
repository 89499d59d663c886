/*
 * Serializable value of nullable ids, a privilege string and a nullable highest_order.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class PrivilegeChangeBean(
    val server_id: String?,
    val group_id: String?,
    val user_id: String?,
    val privilege: String?,
    val highest_order: Int?
) : Serializable
