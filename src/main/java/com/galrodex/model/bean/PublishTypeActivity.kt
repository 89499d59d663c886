/*
 * Serializable pairing of a publish type with its name, plus a total.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PublishTypeActivity(
    var publish_type: String?,
    var publish_type_name: String?,
) : Serializable{
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    var total: String? = "0"
}
