package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * 绑定游戏参数
 */
data class BindGameParams(
    val serverId: String?,
    // 游戏名称
    val gameName: String?
) : Serializable
