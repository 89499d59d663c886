package com.galrodex.model.bean

import java.io.Serializable

/**
 * 私聊-宠物配置
 */
data class C2CPetConfig(
    val pet_id: String?,
    val growth_stage: PetGrowthStage?
):Serializable
