package com.galrodex.model.bean

import java.io.Serializable

/**
 * Description 随机昵称
 */
data class RandomNicknameBean(
    val nickname :String?
):Serializable
