/*
 * Serializable entry: four required constructor strings plus nullable body fields.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * 描述：短剧列表item实体
 */
data class DramaTheaterItem(
    var title: String,
    var total_episode: String,
    var cover_image: String,
    var id: String
) : Serializable {
    /**
     * Body properties are left out of equals, hashCode and copy.
     */
    var watched_episode: Int? = 0
    var category: String? = ""
    var watched_episode_id: String? = ""
}
