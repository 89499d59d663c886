/*
 * Category with required name, nullable channels and a fold flag outside equals.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategoryV3(val id: String?, val name: String, val channels: ArrayList<ChannelV2>?) : Serializable {
    var isFold = false
}
