package com.galrodex.model.bean

import java.io.Serializable

/**
 * @Describe 皮肤技能信息
 */
data class SkinSkill(val slot_index: Int):Serializable {
    /**
     * Only slot_index takes part in equals and hashCode; body fields are ignored.
     */
    var skin_skill_id = ""//皮肤技能id
    var skin_skill_url = ""//皮肤技能链接
    var slot_num = 0//卡槽个数
    var skin_star = 0//皮肤星级
    var skin_skill_effect_list: ArrayList<SkinSkillEffect>? = null//技能特效列表
}
