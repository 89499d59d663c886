package com.galrodex.model.bean

import java.io.Serializable

/**
@param all 全部列表
@param total 当前列表返回总数
@param plays 一起玩列表
@param users 用户列表
@param topics 话题列表
 */
data class SquareSearchBean(
    val all: SquareSearchAllBean?,
    val total: Int = 0,
    val plays: ArrayList<PlayTogetherItem>? = null,
    val users: ArrayList<UserInfoV1>? = null,
    val topics: ArrayList<ServerTopicBean>? = null
) : Serializable
