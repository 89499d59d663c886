/*
 * Describes one screen-on ad delivery: its materials, push frequency, countdown and skip_ad value.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ScreenOnAdBean(
    val id: Long?,
    val materials: ArrayList<AdMaterial>?,
    val push_frequency: Long?,
    val countdown: Long?,
    val skip_ad: Int?
) : Serializable
