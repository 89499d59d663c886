/*
 * Wraps a nullable list of chatting users, which defaults to null when omitted.
 */
package com.galrodex.model.bean

import java.io.Serializable

class PostChattingUser(
    var users: ArrayList<ChattingUser>? = null
) : Serializable
