package com.galrodex.model.bean

import java.io.Serializable

/**
 * Description  小哥，有疑问么助手.消息体中的内容
 */
data class Question(val url : String?,
                    val title : String?) : Serializable
