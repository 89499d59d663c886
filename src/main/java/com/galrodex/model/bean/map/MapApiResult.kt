package com.galrodex.model.bean.map

import java.io.Serializable

/**
 * data of the map proxy call (/feed/v1/map/proxy) for the reverse geocoder path; result holds the
 * places around the requested location.
 */
data class MapApiResult(
    val result: MapPoiResult
) : Serializable
