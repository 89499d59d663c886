/*
 * Serializable data class describing the relation with another user. Only the four constructor
 * flags take part in equals, hashCode, toString and copy, so the fields in the body are ignored
 * when two instances are compared.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class FriendRelationBean(
    var is_friend: Boolean,
    var in_black_list: Boolean,
    var is_await_friend_apply_confirm: Boolean,
    var is_online: Boolean,
):Serializable {
    var my_game_avatar:String = ""
    var thy_game_avatar:String = ""
    var we_can_icon:String = ""
    var thy_game_nickname:String = ""
    var we_can:String = ""
    var fun_check_in:FunCheckIn?= null
    var mentor_relation: MentorRelation?= null
    var game_server_name:String = ""
    var self_game_server_name:String = ""
    var thy_nickname_color:String = ""
    var thy_nickname_style:Int? = 0
    val vip_member_level_icon: String = ""

    /**
     * Non-null and empty by default, so Kotlin callers can iterate it without a null check.
     */
    var chat_guidance: ArrayList<String> = ArrayList()
}
