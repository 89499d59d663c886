/*
 * Serializable level and icon pair, both defaulting to empty; longIcon also accepts null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LongVipDesBean(val level: String = "", val longIcon: String? = "") : Serializable
