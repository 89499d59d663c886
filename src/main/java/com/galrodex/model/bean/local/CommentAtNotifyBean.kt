/*
 * Serializable holder for a nullable list of selected channel members.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.ChannelMember
import java.io.Serializable

data class CommentAtNotifyBean(var selectedList: ArrayList<ChannelMember>?) : Serializable
