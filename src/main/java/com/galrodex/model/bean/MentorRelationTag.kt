/*
 * Serializable tag with an id and nullable name.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MentorRelationTag(var id: String, var name: String?) : Serializable {
    /**
     * Declared in the body, so excluded from equals, hashCode and copy.
     */
    var isSelected = false
}
