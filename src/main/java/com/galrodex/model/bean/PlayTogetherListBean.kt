/*
 * Groups play entries and banners; next_cursor is declared in the body, so data-class equality
 * ignores it.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PlayTogetherListBean(
    val plays: ArrayList<PlayTogetherItem>?,
    val banners: ArrayList<ComponentBannerBean>?
) : Serializable {
    val next_cursor: String? = ""
}
