package com.galrodex.model.bean

import java.io.Serializable

//创建频道分组
data class CreateChannelCategoryResult(
    val id: String,
) : Serializable
