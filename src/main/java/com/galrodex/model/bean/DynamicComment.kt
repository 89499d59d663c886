/*
 * Comment entity that doubles as a multi-type list item: itemType tells the adapter which row
 * layout to use, starting at CommentDisplayType.DEFAULT. Replies nest as DynamicComment lists, and
 * the fields marked as custom hold local display state beside the snake_case fields.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.ArrayList

/**
 * 描述：频道动态评论数据
 */
data class DynamicComment(
    val id: String,
    var content: String
) : Serializable, MultiItemEntity {

    /**
     * Only id and content count in equals, hashCode and copy.
     */
    var content_link: String = ""
    var picture: String? = ""
    var is_delete: Boolean = false
    var warn_toast: String? = ""
    val pid = ""
    var child_count: Int = 0
    var thank_count: Int = 0
    var like_count: Long = 0L
    var is_like: Boolean = false
    var created_at: Long = 0L
    var user: UserInfoV1? = null
    var to_user: UserInfoV1? = null
    var replied_id: String = ""
    /**
     * Nullable despite the empty default, so callers must null-check.
     */
    var childs: ArrayList<DynamicComment>? = arrayListOf()
    var is_pinned: Boolean = false
    var quality: Int = 0
    var picture_type: Int = 0

    //自定义字段，是否主动触发查询
    var isFromNetWorkDone = false

    //自定义字段，是否打开二级评论
    var isOpenOrClose = false

    //自定义字段，评论回复判断显示
    var tempChildId = ""

    //自定义字段，二级评论本地使用的
    var tempChilds: ArrayList<DynamicComment> = arrayListOf()

    //自定义字段，评论显示类型
    override var itemType: Int = CommentDisplayType.DEFAULT.value

    var is_answer: Boolean? = false
}
