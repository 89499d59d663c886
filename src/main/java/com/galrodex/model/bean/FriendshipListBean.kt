/*
 * Holds a nullable FollowItem list; as a plain class it gets no generated equals or copy.
 */
package com.galrodex.model.bean

import java.io.Serializable

class FriendshipListBean(
    var follow:ArrayList<FollowItem>?
): Serializable
