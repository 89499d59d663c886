/*
 * Serializable holder for a nullable Badge list and a nullable total.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PropBean(
    var props: ArrayList<Badge>?,
    var total: Int?
) : Serializable {
}
