/*
 * Pairs a subject ID with a tag name, which defaults to an empty string.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadTopicDetail(
    var subjectID: String? = null,
    var tagName: String? = ""
) : Serializable
