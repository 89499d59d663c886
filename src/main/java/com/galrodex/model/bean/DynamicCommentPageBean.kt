/*
 * Serializable comment page: page id, pinned-comment count defaulting to zero, and a comment list
 * that may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class DynamicCommentPageBean(
    val pid: String,//当前第几页
    val max_pinned_comment_count: Int = 0,//置顶评论个数
    val comments: ArrayList<DynamicComment>?
) : Serializable
