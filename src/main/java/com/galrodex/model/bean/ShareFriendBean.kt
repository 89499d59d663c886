/*
 * Serializable holder of a nullable contact list; as a plain class it compares by reference, not
 * content.
 */
package com.galrodex.model.bean

import java.io.Serializable

class ShareFriendBean(
    var contact: ArrayList<ShareFriendItem>?
) : Serializable
