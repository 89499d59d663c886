/*
 * Holds the cumulative check-in summary as an immutable Serializable record, wrapping the per-day
 * reward list alongside the user's progress and page display settings.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * No field has a default, so building one in code needs every argument, and any of them may be
 * null.
 */
data class CumulativeClockIn(
    val way:Int?,
    val data: ArrayList<CumulativeClockInData>?,
    /**
     * 累计签到天数
     */
    val user_clockin_day:Int?,
    /**
     * 今日是否签到
     */
    val today_clockin_status:Boolean?,
    val is_pop_day_welfare:Boolean?,
    val role_info:RoleInfo?,
    /**
     * 累计签到页面链接
     */
    val clock_in_url:String?,
    /**
     * 累计签到展示类型
     */
    val display_type:Int?,
    /**
     * 累计签到页面背景
     */
    val card_background:String?,
    val video_makeup_count:Int?,
    val share_makeup_count:Int?,
    val popup_background:String?
):Serializable
