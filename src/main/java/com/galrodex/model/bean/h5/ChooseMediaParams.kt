package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * 选择媒体参数
 */
data class ChooseMediaParams(
    val count: Int?, // 数量
    val mediaType: String?, // 媒体类型
    val complated: String?
) : Serializable
