package com.galrodex.model.bean

import java.io.Serializable

/**
@param users 用户列表
@param activities 公开活动列表
 */
data class SquareSearchAllBean(
    val users: ArrayList<UserInfoV1>?,
    val activities: ArrayList<MineActivity>?,
) : Serializable
