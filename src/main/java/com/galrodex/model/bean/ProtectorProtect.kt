package com.galrodex.model.bean

import java.io.Serializable

/**
 * 该Dons今日守护码值（paycode_sum）将增加（protect_increase）个，涨到（protect）
 */

data class ProtectorProtect(
    val protect: Number?,
    val protect_increase: Number?
) :Serializable
