package com.galrodex.model.bean.bus

import java.io.Serializable

/**
 * cid 公会id
 * id 动态/评论id
 * operateType 1 删除 2 屏蔽 3 取消屏蔽
 */
data class DynamicOperateBean(val cid: String, val id: String, val operateType: Int) : Serializable
