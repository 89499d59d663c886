/*
 * Holds a nullable state defaulting to 0 and a description; not a data class.
 */
package com.galrodex.model.bean

import java.io.Serializable

class ChangeAccountBean(
    var state: Int? = 0,
    var desc: String = "",
) : Serializable
