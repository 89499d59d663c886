/*
 * Serializable page of follow entries with a nullable next_cursor string; equality is by
 * reference.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

class FollowBean(
    var follows: ArrayList<FollowItem>?,
    val next_cursor:String?
):Serializable {}
