/*
 * Serializable gift record that Gson fills from JSON, binding snake_case keys such as origin_price
 * to camelCase properties through each SerializedName annotation.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The three price strings are nullable and default to "0", but those defaults apply only to direct
 * constructor calls, so null stays possible.
 */
data class Gift(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("origin_price")
    val originPrice: String? = "0",
    @SerializedName("current_price")
    val currentPrice: String? = "0",
    @SerializedName("buy_price")
    val buyPrice: String? = "0",
    @SerializedName("status")
    val status: String,
    @SerializedName("game_id")
    val gameId:Int,
    @SerializedName("server_id")
    val serverId:String
): Serializable
