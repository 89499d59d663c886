/*
 * Turns a role into a label such as "A-Z1S2" (name, hyphen, zone, area), or "" for null.
 */
package com.galrodex.zaldador.ext

import com.galrodex.model.bean.RoleInfo

fun formatRoleInfo(it: RoleInfo?): String {
    return it?.let { roleInfo ->
        roleInfo.role_name+"-"+roleInfo.zone_name+roleInfo.area_name
    } ?: ""
}

@JvmName("formatRoleInfoOf")
fun RoleInfo?.formatRoleInfo(): String = formatRoleInfo(this)
