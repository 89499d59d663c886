package com.galrodex.model.bean.h5

import java.io.Serializable
import java.util.ArrayList

/**
 * 选择媒体回调参数
 */
data class ChooseMediaCallback(
    val result : ArrayList<String>?,
    val status : String?, // 状态
    val reason : String? // 失败原因
) : Serializable
