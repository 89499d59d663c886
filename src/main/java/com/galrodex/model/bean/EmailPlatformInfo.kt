/*
 * Pairs a platform name with its zone names; either may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class EmailPlatformInfo(val platform: String?, val zone_names: ArrayList<String>?) : Serializable
