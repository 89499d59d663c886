package com.galrodex.data.model.bean

/**
 * Each value equals its constant's name. When renaming a constant, keep its string unchanged,
 * because the string is the value compared at runtime.
 */
object ServiceErrorReason {
    /** 活动评论错误 */
    const val ACTIVITY_COMMENT_ERROR = "ACTIVITY_COMMENT_ERROR"
    /** 获取 邮箱验证码 错误 */
    const val EMAIL_CODE_ERROR = "EMAIL_CODE_ERROR"
    /** 活动不可见 */
    const val ACTIVITY_VISIBLE_DENIED = "ACTIVITY_VISIBLE_DENIED"
    /** 获取 语音和语调不匹配 错误 */
    const val AUDIO_NOT_MATCH = "AUDIO_NOT_MATCH"
    /** 需通过其他方式领取礼包 */
    const val OTHER_WAYS_TO_RECEIVE_GIFT = "OTHER_WAYS_TO_RECEIVE_GIFT"
    /** 获取 红包领取完毕 */
    const val ENVELOPE_COMPLETE = "ENVELOPE_COMPLETE"
    /** 金币不足 */
    const val COIN_NOT_ENOUGH = "COIN_NOT_ENOUGH"
    /** 未绑定游戏 */
    const val SHOULD_BIND_GAME = "SHOULD_BIND_GAME"
    /** 体验中心未开放 */
    const val GAME_ZONE_NOT_OPEN = "GAME_ZONE_NOT_OPEN"
    /** 角色不存在 */
    const val ROLE_NOT_FOUND = "ROLE_NOT_FOUND"
    /** 开启绿色模式次数用完 */
    const val ADFREE_USE_UP = "ADFREE_USE_UP"
    /** 角色无权限 */
    const val BIND_ROLE_MISMATCH = "BIND_ROLE_MISMATCH"
    //group not found
    const val GROUP_NOT_FOUND = "GROUP_NOT_FOUND"
    //group  vote is over
    const val VOTE_IS_OVER = "VOTE_IS_OVER"

    const val GROUP_MEMBER_NOT_FOUND = "GROUP_MEMBER_NOT_FOUND"
}
