/*
 * Serializable coin red envelope model; Gson maps either short or long JSON keys onto several
 * fields.
 */
package com.zaldador.utilslib.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CustomCoinRedEnvelope(
    @SerializedName(value = "envo_id", alternate = ["coin_red_envelope_id"])
    var envo_id: String?): Serializable {

    var send_user_id: String= ""
    var amount: Int = 0
    var user_name: String ?= null
    var user_avatar: String?= null
    var cw: String ?= null
    @SerializedName(value = "is_comp", alternate = ["is_completed"])
    var is_comp: Boolean = false
    @SerializedName(value = "is_exp", alternate = ["is_expired"])
    var is_exp: Boolean = false
    var rec_uid: ArrayList<String> ?= null
    var is_received: Boolean = false
    var cover: String?= null

    /**
     * The no-argument form leaves envo_id null; other fields keep their defaults.
     */
    constructor() : this(null)
}
