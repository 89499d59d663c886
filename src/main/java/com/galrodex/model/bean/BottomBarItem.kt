/*
 * Holds one bottom bar entry: an integer type code plus optional icon and active icon strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BottomBarItem(
    val bar_type: Int,
    val icon: String?,
    val active_icon: String?
) : Serializable
