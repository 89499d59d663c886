package com.galrodex.model.bean.mqtt

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 公会通用通知数据结构
 */
class CircleCommonNoticeBean(var command: Int = 0,
                             @SerializedName("trans_id") var transId: String = "",
                             var data: String = "") : Serializable
