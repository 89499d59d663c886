package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 功能模块组件（如banner）
 */
data class ComponentBean(
    val id: String,
    @SerializedName("block_id")
    val blockId: String,
    val type: Int,
    val name: String? = null,
    @SerializedName("show_title")
    val showTitle: Boolean,
    @SerializedName("display_mode")
    val displayMode: Int,
) : Serializable
