/*
 * Serializable pairing of a path with its MapProxyParams; neither may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MapProxyBean(val path: String, val params: MapProxyParams) : Serializable
