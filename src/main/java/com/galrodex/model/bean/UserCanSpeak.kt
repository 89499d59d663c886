/*
 * Serializable pair of a nullable speaking flag and a message.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserCanSpeak(
    var can_speak: Boolean?,
    var msg: String?
) : Serializable
