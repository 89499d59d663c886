/*
 * Holds one name string whose default is the literal 更多.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadCommonQuestionMore(var name: String = "更多") : Serializable
