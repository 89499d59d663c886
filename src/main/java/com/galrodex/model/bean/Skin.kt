/*
 * Only skin_id is in the constructor, so data-class equality and hashing ignore every other field.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * @Describe 皮肤信息
 */
data class Skin(val skin_id: Int): Serializable {
    var skin_url = ""
    var skin_type = 0
    var skin_frame_url = ""
    var skin_frame_bottom_url = ""
    var skin_star = 0//皮肤星级
    var skin_skill_list: ArrayList<SkinSkill>? = null//皮肤关联技能
}
