/*
 * Serializable video attachment that pairs the local video and snapshot paths with their URLs.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChatOperationVideoMessage(
    val videoPath: String,
    val snapshotPath: String,
    val videoUrl: String,
    val snapshotUrl: String
): Serializable
