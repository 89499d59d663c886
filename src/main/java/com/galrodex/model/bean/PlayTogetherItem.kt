/*
 * Holds one play-together entry for Gson mapping. Constructor fields are nullable, and the class
 * is Serializable.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayTogetherItem(
    var id: String?,
    var name: String?,
    var tag: String?,
    var cover_url: String?,
    var avatar_text: String?,
    var theme_color: String?,
    var popularity: String?,
    var fenberex_url: String?,
    var avatar_urls: ArrayList<String>?
) : Serializable {
    /**
     * These body properties are outside the constructor, so equals, hashCode, copy and toString
     * ignore them.
     */
    val description: String = ""

    @SerializedName("im_cover_url")
    val im_cover_url: String = ""
    @SerializedName("game_id")
    val game_id: String = ""
}
