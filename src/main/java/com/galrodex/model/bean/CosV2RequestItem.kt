package com.galrodex.model.bean

import java.io.Serializable

//文件上传请求
data class CosV2RequestItem(
    val object_key: String,
    val size: String,
    val content_type: String,
) : Serializable
