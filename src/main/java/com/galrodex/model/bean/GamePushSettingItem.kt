package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 推送消息开关设置
 */
data class GamePushSettingItem(
    //事件Id
    @SerializedName("event_id")
    val eventId: Int,
    //标题
    @SerializedName("title")
    val title: String,
    //标题下的暗文描述
    @SerializedName("desc")
    val desc: String,
    //是否开启
    @SerializedName("enable")
    val enable: Boolean
) : Serializable
