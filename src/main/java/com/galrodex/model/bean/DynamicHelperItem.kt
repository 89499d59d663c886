package com.galrodex.model.bean

import java.io.Serializable

/**
 * created_at is in seconds, so multiply by 1000 for millisecond time APIs.
 */
data class DynamicHelperItem(
    val user: User?,
    val event: String,
    var event_type: Int,//#0x0000：未知类型，# 0x0091：创圈成功， # 0x0092： 加入圈， # 0x0093： 通用圈内动态发布， # 0x0094： 圈分享动态发布， # 0x0095 ：圈精选动态发布， # 0x0096： 圈内任务提交， # 0x0097： 圈评论， # 0x0098： 创建圈内活动， # 0x0099：报名圈内活动， # 0x0010：跟圈， # 0x0011：连续签到， # 0x0012：成为公会成员， # 0x0013：勋章升级， # 0x0014：完成勋章收集， # 0x0015：解锁周边
    var brief: String,
    val brief_type: Int,//0：默认无引用 1：引用为动态 2：活动  3：新圈文章，4：角色评论
    var activity_status: Int,
    var link_data: String,
    var object_id: String,
    val created_at: Long,//秒级时间戳
    val is_at:Boolean?,
    var event_status: Int,
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore media_type
     * and jump_link.
     */
    var media_type: Int? = 0
    var jump_link: String? = ""
}
