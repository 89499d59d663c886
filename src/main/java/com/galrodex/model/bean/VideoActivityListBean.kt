/*
 * Holds one page of activities; Gson reads the JSON key last_id into lastId, which defaults to an
 * empty string.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoActivityListBean(
    val activities: ArrayList<ActivityV1>?,
    @SerializedName("last_id")
    val lastId: String? = ""
) : Serializable
