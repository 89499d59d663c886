package com.galrodex.model.bean.local

import java.io.Serializable

/*
* 刷新c2c私聊窗口中聊天对象的宠物
* */
data class RefreshC2cChatPetBean(val targetUserId: String?) : Serializable
