/*
 * Serializable group member activity record: the constructor takes the three required fields
 * (activity id, user id, nickname), and the body declares the rest with default values.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class GroupMemberLastDyItem(
    val activity_id: String,

    val user_id: String,

    val nickname: String
):Serializable {
    var pictures: ArrayList<String>? = null

    val avatar: String = ""

    val group_nickname: String = ""

    val video_cover: String? = ""

    val created_at: String? = ""

    val media_type: Int? = 0

    /**
     * Gson reads the JSON key circle_id into server_id.
     */
    @SerializedName("circle_id")
    var server_id: String? = ""

    var topic_ids: String? = ""

    val new_long_essay_url: String = ""
}
