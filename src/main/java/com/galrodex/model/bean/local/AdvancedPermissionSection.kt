/*
 * Serializable pair of a section name and its nullable list of advanced permissions.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class AdvancedPermissionSection(
    val sectionName: String,
    val permissionList: ArrayList<AdvancedPermission>?
) : Serializable
