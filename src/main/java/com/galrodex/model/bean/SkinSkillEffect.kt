/*
 * Data-class equality uses only slot_index; the id and description default to empty strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * @Describe 皮肤技能特效信息
 */
data class SkinSkillEffect(var slot_index: Int):Serializable {
    var skin_skill_effect_id = ""//皮肤技能特效id
    var skin_skill_effect_desc = ""//皮肤技能特效说明
}
