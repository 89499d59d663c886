/*
 * Serializable share data for a cleared game level.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Only game_level feeds equals, hashCode and copy; the body properties do not.
 */
data class ClearanceShareGameInfo(val game_level: Int) : Serializable {
    var game_level_text: String = ""
    var role_id: String = ""
    var role_name: String = ""
    var game_zone_name: String = ""

    //游戏角色属性
    var attack: Int = 0
    var explosive_damage: Int = 0
    var gunshot_damage: Int = 0
}
