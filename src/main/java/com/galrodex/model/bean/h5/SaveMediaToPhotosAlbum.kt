/*
 * Serializable pair of nullable strings naming a media type and file.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class SaveMediaToPhotosAlbum(
    val type: String?,
    val file: String?
) : Serializable
