/*
 * Serializable data class whose constructor properties drive equals, hashCode, copy and toString.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RecommendFriend(
    var relation_type: Int,
    var nickname: String,
    var avatar: String,
    var user_id: String,
    val gender: Int,
    var game_avatar: String,
    var thy_role_name: String,
    var game_server_id: Number,
    var game_name_icon: String? = "",
) : Serializable {
    /**
     * Body properties are not in the constructor, so instances differing only in these compare
     * equal and copy resets them.
     */
    var game_type: Int = 0
    var game_name: String = ""
    var game_server_name: String = ""
    var game_zone: String = ""
    var self_role_id: String = ""
    var thy_role_id: String= ""
}
