/*
 * Serializable wrapper for an optional read-only list of TrackPointBean records.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class TrackPointListBean(
    val exists: List<TrackPointBean>?
) : Serializable
