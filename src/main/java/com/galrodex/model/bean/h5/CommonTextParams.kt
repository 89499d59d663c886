package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * 通用文本参数
 */
data class CommonTextParams(
    val text: String?
) : Serializable
