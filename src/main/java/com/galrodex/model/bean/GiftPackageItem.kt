/*
 * Mutable, nullable icon and description pair that can be serialized.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GiftPackageItem(
    var icon: String?,
    var description: String?
): Serializable
