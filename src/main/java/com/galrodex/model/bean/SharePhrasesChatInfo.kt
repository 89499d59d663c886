/*
 * Serializable chat entry for a share list that also serves as a multi-type adapter row.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.ArrayList

data class SharePhrasesChatInfo(var id: String?, var name: String?, var sortId: String?,
                                var sortName: String?, var isGroup: Boolean?) : Serializable,
    MultiItemEntity {
    /**
     * Like the next two, this is declared outside the constructor, so equals, hashCode and copy
     * ignore it.
     */
    var groupChat: ArrayList<SharePhrasesChatItem>? = null
    var item: SharePhrasesChatItem? = null
    /**
     * Row type key, starting at the DEFAULT display value until reassigned.
     */
    override var itemType: Int = SharePhrasesDisplayType.DEFAULT.value
}
