/*
 * Serializable record of one user's activity entry, where only content may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ShowActivity(
    var username: String,
    //评论的内容
    var content: String?,
    var userAvatar:String,
    var picture_num:Int,
    var created_at:Long):Serializable
