/*
 * Serializable payload with a title, an integer rec_type and a nullable list of avatar strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Payload(
    var title: String?,
    var rec_type: Int?,
    var user_avatar: ArrayList<String>? // 头像
): Serializable
