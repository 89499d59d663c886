package com.draggable.library.extension.entities

import java.io.Serializable

/**
 * One image of the gallery: the original URL, the thumbnail shown while the original loads, the
 * original's size in bytes (0 when unknown) and whether it may be saved. vote and voteStatus are
 * set for images that belong to a vote.
 */
class DraggableImageInfo(
    val originImg: String,
    val thumbnailImg: String = originImg,
    val imageSize: Long = 0L,
    val imageCanDown: Boolean = true
) : Serializable {

    var vote: VoteItemBrief? = null

    var voteStatus: Int? = null
}
