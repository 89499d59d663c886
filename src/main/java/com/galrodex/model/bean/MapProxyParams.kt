/*
 * Holds the parameters for a map proxy request. Only location must be given; get_poi, radius and
 * poi_options fall back to fixed strings.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MapProxyParams(
    val location: String?,
    @SerializedName(value = "get_poi")
    val getPoi:String? = "1",
    val radius: String? = "1000",
    @SerializedName(value = "poi_options")
    val poiOptions: String? = "address_format=short;policy=4"
) : Serializable
