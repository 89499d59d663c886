/*
 * Serializable, equality-comparable record of one post preview; the counts and like, favorite, ask
 * and ban fields are var, so shown state can be updated on the same instance.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PreViewActivity(
    val id: String?,
    val user: UserInfoV1?,
    val title: String?,
    val content: String?,
    val content_link: String?,
    val pictures: ArrayList<String>?,
    var like_count: Long?,
    var comment_count: Long?,
    var favorites_count: Long?,
    var is_like: Boolean?,
    val is_comment: Boolean?,
    var is_favorite: Boolean?,
    var media_type: Int?,
    var publish_type: Int?,
    var is_ask: Boolean?,
    var ask_count: Long?,
    var long_essay_url: String?,
    var ban_talking_expire_time: Long?,
    val server_id: String?
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts null.
     */
    var addDynamicComment: DynamicComment? = null
}
