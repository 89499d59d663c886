/*
 * Report reason with a numeric id and description text.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class ReportTypeItem(
    val type_id: Int,
    val describe: String
) : MultiItemEntity, Serializable {
    /**
     * Every item returns view type 1.
     */
    override val itemType: Int get() = 1
}
