package com.galrodex.model.bean.map

import java.io.Serializable

/**
 * One place near the user; the publish page keeps "lat,lng" with the title.
 */
data class Poi(
    val title: String,
    val location: PoiLocation
) : Serializable
