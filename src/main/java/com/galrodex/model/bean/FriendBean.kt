/*
 * Serializable page of users with total and online counts and a nullable next_cursor.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

class FriendBean(
    var users: ArrayList<User>?,
    val count:Int,
    val online_count:Int,
    val next_cursor:String?
):Serializable {}
