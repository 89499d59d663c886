package com.galrodex.model.bean

import java.io.Serializable

/**
 * All three parts are nullable, so callers check each before use.
 */
data class DayWelfareBean(
    val cumulative_clockin: CumulativeClockIn?,
    val is_notice:Boolean?,
    val video_gift: NormalWelfareCard?,
    // Sent for the new circle layout (layout_version 1)
    val sign_in_gift_card: NormalWelfareCard? = null,
    val video_gift_card: NormalWelfareCard? = null
):Serializable
