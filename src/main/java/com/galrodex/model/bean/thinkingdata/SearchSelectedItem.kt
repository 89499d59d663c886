/*
 * A named selectable entry; Gson maps the isSelected flag to the JSON key is_selected, and the
 * other fields have defaults.
 */
package com.galrodex.model.bean.thinkingdata

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchSelectedItem(
    val name: String,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    var filter: Int = 0,
    var channelId: String = ""
) : Serializable
