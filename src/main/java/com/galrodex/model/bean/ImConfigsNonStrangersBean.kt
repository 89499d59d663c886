/*
 * Serializable holder for a nullable, mutable list of string ids.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

class ImConfigsNonStrangersBean(
    var ids: ArrayList<String>?
) : Serializable
