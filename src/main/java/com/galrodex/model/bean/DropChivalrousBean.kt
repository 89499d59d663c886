package com.galrodex.model.bean

import java.io.Serializable

/**
 * 描述：游侠礼物实体
 */
data class DropChivalrousBean(
    var gift_name: String?,
    var gift_icon: String?,
    var num: String?,
    var is_fall: Boolean?
) : Serializable
