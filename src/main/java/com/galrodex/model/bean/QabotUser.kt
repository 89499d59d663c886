package com.galrodex.model.bean

import java.io.Serializable

/**
 * Description  小哥，有疑问么助手  数据Bean
 */
data class QabotUser (
    val qabot_user_id :String,
    var qabot_user_name: String
): Serializable
