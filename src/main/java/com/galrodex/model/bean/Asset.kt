/*
 * Holds two strings whose Gson JSON keys are the snake_case names given in @SerializedName.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Asset(
    @SerializedName("cut_background")
    val cutBackground: String,
    @SerializedName("soon_arrive_btn")
    val soonArriveBtn: String
) : Serializable
