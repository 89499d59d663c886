/*
 * Carries a quick-login failure reason, which defaults to an empty string rather than null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadQuickLoginBean(
    var errorMsg: String? = "", //失败原因
): Serializable
