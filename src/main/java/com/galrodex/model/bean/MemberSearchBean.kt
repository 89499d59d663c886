/*
 * Wraps the users from a member search and converts them all to FollowItems.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MemberSearchBean(
    var users: ArrayList<MemberSearch>?,
) : Serializable {
    fun convertToFollowArray(): ArrayList<FollowItem> {
        // A null users list gives an empty ArrayList, never null.
        return users?.map { it.convertToFollowItem() }?.toCollection(ArrayList())?: ArrayList()
    }
}
