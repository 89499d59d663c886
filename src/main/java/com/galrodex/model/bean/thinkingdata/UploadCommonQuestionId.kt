/*
 * Wraps one nullable posts ID, which is null by default.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadCommonQuestionId(var postsid: String? = null) : Serializable
