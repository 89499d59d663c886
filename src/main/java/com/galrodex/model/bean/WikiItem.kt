/*
 * Serializable holder of five nullable strings: link, titles, block name, image.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class WikiItem(
    val link: String?,
    val title: String?,
    val sub_title: String?,
    val block_name: String?,
    val image: String?
): Serializable
