/*
 * Models a user profile as a Serializable data class that is also a MultiItemEntity, so a
 * multi-type adapter can list it.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class User(
    var id: String,
    var uid: String = "",
    var nickname: String,
    val avatar: String,
    val signature: String,
    val gender: Int,
    var cmid: String,
    var name: String,
    var uname: String,
    val avatar_frame_icon: String? = "",
) : Serializable, MultiItemEntity {
    var official_flag = 0
    var official_desc: String = ""
    /**
     * Constant 2 for every instance, not stored state.
     */
    override val itemType: Int
        get() = 2

    var nickname_color: String? = ""
    var nickname_style: Int? = 0
    var state: Int? = 0
    var persona: String? = ""
    var persona_icon:String? = ""
    val vip_member_level_icon:String = ""

    /**
     * Prints constructor fields only; body fields like official_flag, nickname_color and persona
     * are omitted, as they are from equals, hashCode and copy.
     */
    override fun toString(): String {
        return "User(id=$id, uid=$uid, nickname=$nickname, avatar=$avatar, signature=$signature, gender=$gender, cmid=$cmid, name=$name, uname=$uname, avatar_frame_icon=$avatar_frame_icon)"
    }

}
