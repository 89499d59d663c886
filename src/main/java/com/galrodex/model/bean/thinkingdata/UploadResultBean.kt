/*
 * Carries a failure code, which defaults to an empty string rather than null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadResultBean(
    var errorID: String? = "", //失败码（默认为空）
): Serializable
