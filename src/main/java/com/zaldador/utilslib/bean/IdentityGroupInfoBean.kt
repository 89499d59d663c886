/*
 * Serializable group entry with colour and order; only colour is mutable.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable

data class IdentityGroupInfoBean(
    val group_id: String?,
    var colour: String?,
    val order: Int?
) : Serializable
