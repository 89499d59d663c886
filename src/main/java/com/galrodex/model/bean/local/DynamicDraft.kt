/*
 * Serializable post draft holding media, title, content and topic lists; isPureText defaults to
 * false but may also be null.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.UploadImgBean
import java.io.Serializable

data class DynamicDraft(
    val mediaList: List<UploadImgBean>?,
    val title: String?,
    val content: String?,
    val tipicList: List<ServerTopicBean>?,
    val isPureText: Boolean? = false
) :
    Serializable
