package com.galrodex.model.bean.map

import java.io.Serializable

/**
 * pois is null when the geocoder returns no places.
 */
data class MapPoiResult(
    val pois: ArrayList<Poi>?
) : Serializable
