/*
 * Pairs an area id with its name; both are non-null and mutable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AreaInfo(
    var area_id: String,
    var area_name:String
) : Serializable
