/*
 * Serializable generic user notice with a command code and a data string.
 */
package com.galrodex.model.bean.mqtt

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads the JSON key trans_id into transId.
 */
class UserCommonNoticeBean(var command: Int = 0, @SerializedName("trans_id")var transId: String = "", var data: String = "") : Serializable
