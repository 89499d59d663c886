/*
 * Serializable chat target carrying id, name, avatar and group flag.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SharePhrasesChatItem(var id: String?, var name: String?,
                                var avatar: String?, var isGroup: Boolean?) : Serializable{
    /**
     * Starts false and is left out of equals and copy.
     */
    var localSelect = false
}
