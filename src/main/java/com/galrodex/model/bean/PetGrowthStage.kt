/*
 * Holds two nullable icon strings for one growth stage, one of them named for dragging, and is
 * Java-serializable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PetGrowthStage(
    val drag_icon: String?,
    val icon: String?
) : Serializable
