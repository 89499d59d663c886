/*
 * Holds three optional NormalWelfareCard slots, passable as either Serializable or Parcelable.
 */
package com.galrodex.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class LocalGiftData(
    var meeting_gift_card: NormalWelfareCard?,
    var sign_in_gift_card: NormalWelfareCard?,
    var video_gift_card: NormalWelfareCard?
) : Serializable, Parcelable {
}
