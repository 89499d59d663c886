package com.galrodex.model.bean

import java.io.Serializable

/**
 *  社区
 */
data class CircleV4(
	val id: String,                 //频道ID
	val name: String,               //频道名称
	val avatar: String,             //频道头像
	val overview: String            //频道简介
) : Serializable
