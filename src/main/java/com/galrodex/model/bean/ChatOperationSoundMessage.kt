/*
 * Serializable sound attachment holding a local path, a duration kept as text, and a URL.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChatOperationSoundMessage(
    val path: String,
    val duration: String,
    val url: String
) : Serializable
