/*
 * Parcelable, serializable card whose list item type comes from a mutable local field rather than
 * from any constructor value.
 */
package com.galrodex.model.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NormalWelfareCard(
    val name: String?,
    var gifts: ArrayList<NormalWelfareItem>?,
    var remain: Int?,
    val background: String?,
    val display_type: Int?,
    val url: String?,
    val way: Int?,
    val current_day: Int?,
    val today_status: Boolean?
) : Serializable, MultiItemEntity, Parcelable {

    /**
     * Outside the constructor, so equals, copy and the Parcelize parcel ignore it; it stays 0
     * until set.
     */
    var localWelfareType = 0

    override val itemType: Int
        get() {
            return localWelfareType
        }

}
