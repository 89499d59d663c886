/*
 * Serializable bundle of circle, activity and comment IDs.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DynamicHelperLinkDataItem(
    val circle_id: String,
    val activity_id: String,
    val comment_id: String
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    val new_long_essay_url: String = ""
}
