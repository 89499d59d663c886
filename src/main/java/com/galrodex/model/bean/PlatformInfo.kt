/*
 * Groups a platform number with an ArrayList of its areas; both properties are var and can be
 * reassigned after construction.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class PlatformInfo(
    var platform: Int,
    var area_list: ArrayList<AreaInfo>
) : Serializable
