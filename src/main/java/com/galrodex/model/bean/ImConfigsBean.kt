/*
 * Bundles four nullable configs: one non-strangers id list and three game lists for private chat,
 * large group and small group.
 */
package com.galrodex.model.bean

import java.io.Serializable

class ImConfigsBean(
    var non_strangers: ImConfigsNonStrangersBean?,
    var discovery_game_private_chat: ImConfigsGameBean?,
    var discovery_game_large_group: ImConfigsGameBean?,
    var discovery_game_small_group: ImConfigsGameBean?
) : Serializable
