/*
 * Describes a gift with its item list, rule, bound role, game name, background images and cdkey,
 * and can be serialized as a whole.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MeetingGift(
    val id: String?,
    val name: String?,
    val type: Int?,
    val status: Int?,
    val bind_game_status: Int?,
    val description: ArrayList<NormalWelfareItem>?,
    val rule: String?,
    var bind_game: RoleInfo?,
    val game_name: String?,
    val background: String?,
    val cdkey: String?,
    // Sent for the new circle layout (layout_version 1)
    val gifts: ArrayList<NormalWelfareItem>? = null
) : Serializable {
    /**
     * Because these two are declared in the body, the generated equals, hashCode, copy and
     * toString leave them out, and the constructor sets them to empty strings.
     */
    val popup_background: String? = ""
    val button_background: String? = ""
}
