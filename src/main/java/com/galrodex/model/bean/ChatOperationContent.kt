/*
 * Serializable chat message record whose optional sound and video parts use their own serializable
 * types.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChatOperationContent(
    val msgID: String,
    val timestamp: String,
    val sender: String
) : Serializable {
    /**
     * These properties sit outside the primary constructor, so data-class equality, toString and
     * copy use only msgID, timestamp and sender.
     */
    var elemType: Int = 0
    var nickName: String = ""
    var operatorUID: String? = null
    var operatorName: String? = null
    var faceURL: String = ""
    var text: String = ""
    var custom: String = ""
    var image: String = ""
    var sound: ChatOperationSoundMessage? = null
    var video: ChatOperationVideoMessage? = null

}
