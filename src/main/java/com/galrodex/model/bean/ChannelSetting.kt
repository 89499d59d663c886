package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ChannelSetting(val name: String?, val overview: String?, val category_id: String?, val category_name: String?,
    val show_shortcut: Boolean, val is_top: Boolean, val top_duration: Int, val top_shortcut: Shortcut?) : Serializable {
    /**
     * These body properties are not part of equals, hashCode or copy, so two settings that differ
     * only in slow mode or view mode compare equal.
     */
    var slow_mode = 0
    var view_mode = 0
    var slow_mode_frequency: SlowModeFrequency? = null
    var slow_mode_frequencies: ArrayList<SlowModeFrequency>? = null
    /**
     * 1 gets the permanent label and 24 or 48 get an hour label. Any other value, 0 included,
     * gives an empty string.
     */
    fun getTopDurationTime(): String {
        return when (top_duration) {
            1 -> "永久有效"
            24 -> "24小时"
            48 -> "48小时"
            else -> ""
        }
    }
}
