/*
 * Serializable pair of an image and a URL, both nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BannerItem(var image: String?,var url : String?):Serializable
