/*
 * Holds one member from a search result and can turn it into a FollowItem for follow lists.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MemberSearch(
    var id: String?,
    var nickname: String?,
    var avatar: String?,
    var gender: Int?,
    var mark: Int?,
    var follow_type: Int?,
    var signature: String?,
): Serializable {
    /**
     * Null fields become empty strings and gender 0, while follow_type passes through as is; mark
     * and signature are dropped.
     */
    fun convertToFollowItem(): FollowItem {
        val user = UserInfoV1(
            id = id ?: "",
            nickname = nickname ?: "",
            avatar = avatar ?: "",
            gender = gender ?: 0,
        )
        return FollowItem(
            user = user,
            follow_type = follow_type
        )
    }
}
