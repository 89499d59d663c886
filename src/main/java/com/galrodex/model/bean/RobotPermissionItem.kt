/*
 * Serializable permission node whose optional Permissions list nests nodes of the same type,
 * forming a tree.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotPermissionItem(
    val Name: String,
    val Permissions:ArrayList<RobotPermissionItem>? =null
) : Serializable {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    var isUnfold: Boolean = false
}
