/*
 * Pairs a badge id with a mutable sort order, parcelable and serializable.
 */
package com.galrodex.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class BadgeSortBean(
    val badge_id: String = "",
    var sort_order: Int,
) : Serializable, Parcelable
