package com.draggable.library.extension.entities

import java.io.Serializable

/**
 * The vote attached to one image of the gallery: its id, whether the user has voted for it, its
 * name and its vote count. The viewer shows the count on the image's vote button.
 */
class VoteItemBrief(
    var voteId: String?,
    var isVote: Boolean?,
    var name: String?,
    var count: Long?
) : Serializable
