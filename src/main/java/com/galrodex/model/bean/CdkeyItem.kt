/*
 * Serializable record of a cdkey string, name and numeric expiry, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CdkeyItem(var cdkey: String?, var name: String?, var expiry: Number?) : Serializable
