/*
 * Mutable serializable red-dot record; as a plain class, it compares by reference.
 */
package com.galrodex.model.bean

import java.io.Serializable

class TrackPointBean(
    var type: Int?,
    var exist: Int?,
    var red_dot_id: String?,
    var payload: Payload?
) :
    Serializable
