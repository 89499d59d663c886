/*
 * Pairs a user id with an avatar frame icon; only userID can be reassigned.
 */
package com.galrodex.model.bean

import java.io.Serializable

class AvatarFrameIconChange(
    var userID: String?,
    val avatar_frame_icon: String?
) :
    Serializable
