package com.galrodex.model.bean

import java.io.Serializable

//创建频道
data class CreateChannelResult(
    val id: String,
) : Serializable
