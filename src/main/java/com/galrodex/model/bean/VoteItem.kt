/*
 * Serializable vote option whose count and is_vote can change; localOperating is a body property,
 * so equals and copy ignore it.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class VoteItem(
    val vote_id: String?,
    val name: String?,
    val content: String?,
    var count: Long?,
    var is_vote: Boolean?,
    val content_type: Int?
): Serializable{

    /**
     * 是否在本地点击操作过
     */
    var localOperating = false

}
