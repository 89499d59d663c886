/*
 * Holds one circle channel's settings and flags, with Gson mapping the JSON key has_catalog onto
 * hasCatalog; Serializable lets it travel through Java serialization.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CircleChannel(
    var circle_channel_id: String,
    var name: String,
    val overview: String? =null,
    val order_val: Int,
    var release_mode: Int,
    var show_mode: Int,
    var today_recommend: Int,
    val is_default: Int,
    val is_release: Int,
    val activity_display: Int?,
    val publish_type: Int?,
    val order_type: Int?,
    val circle_channel_type: Int?,
    @SerializedName("has_catalog")
    val hasCatalog: Boolean? = false
) : Serializable {

    /**
     * Declared in the class body rather than the constructor, these lists are left out of equals,
     * hashCode, toString and copy.
     */
    var publish_types: ArrayList<Int>? = null
    var tab_list: ArrayList<Int>? = null

    var isLocalAllChannel: Boolean = false //本地标记，不参与 equals/hashCode

}
