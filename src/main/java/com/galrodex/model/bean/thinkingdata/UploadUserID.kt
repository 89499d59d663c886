/*
 * Wraps one nullable user ID, which defaults to an empty string rather than null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadUserID(
    var userID: String? = ""
) : Serializable
