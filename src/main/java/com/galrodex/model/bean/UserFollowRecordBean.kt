/*
 * One page of follow records plus a cursor string, both nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class UserFollowRecordBean(
    var records: ArrayList<FollowRecordItem>?,
    var next_cursor: String?
) : Serializable
