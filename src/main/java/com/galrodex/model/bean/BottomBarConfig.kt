/*
 * Holds an optional item list and three optional strings for label color, selected-label color and
 * background.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BottomBarConfig(
    val nav_bar_item: ArrayList<BottomBarItem>?,
    val lable_color: String?,
    val lable_selected_color: String?,
    val background: String?
) : Serializable
