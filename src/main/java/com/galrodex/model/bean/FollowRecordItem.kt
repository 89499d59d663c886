/*
 * Serializable data record of an id, user, status and a non-null creation time.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FollowRecordItem (
    var id: String?,
    var user: UserInfoV1?,
    var status: Int?,
    var created_at: Long,
):Serializable
