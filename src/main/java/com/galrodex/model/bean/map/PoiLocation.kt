/*
 * Coordinates of one nearby place, serializable along with its Poi and MapApiResult.
 */
package com.galrodex.model.bean.map

import java.io.Serializable

/**
 * Both values are required; the publish page stores them as "lat,lng".
 */
data class PoiLocation(
    val lat: Double,
    val lng: Double
) : Serializable
