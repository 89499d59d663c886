/*
 * Serializable value carrying an optional mutable list of selected user IDs.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenFriendsListBean(
    val selectedUserIds: ArrayList<String>?
) : Serializable
