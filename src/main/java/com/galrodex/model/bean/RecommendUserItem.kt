package com.galrodex.model.bean

import java.io.Serializable

/**
 * Every field is nullable, so readers must supply their own fallback for each missing value.
 */
data class RecommendUserItem(
    var id: String?,//推荐用户ID
    var nickname: String?,//用户名
    var avatar: String?,//头像
    var gender: Int?,//性别
    var is_follow: Boolean?,//是否关注
    var status: Int?, //在线状态
    var idea: String?, // 个性签名
    var city: String?, // 所在城市
    var type: Int?, // 用户类型
) : Serializable
