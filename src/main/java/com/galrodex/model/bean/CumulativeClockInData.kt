/*
 * Describes one entry in the cumulative check-in list: its day number, reward, display text and
 * sign-in state.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only extraGifts has a default, null, and Gson reads it from the extra_gifts key.
 */
data class CumulativeClockInData(
    /**
     * 签到天数
     */
    val day:Int?,
    /**
     * 奖励类型
     */
    val type:Int?,
    val value:Int?,
    /**
     * 图标
     */
    val icon:String?,
    val description:String?,
    val num_desc:String?,
    val id:String?,
    val server_id:String?,
    val name:String?,
    val sign_in_status:Int?,
    val value2:String?,
    /**
     * 累计签到里面需求的额外奖励
     */
    @SerializedName("extra_gifts")
    val extraGifts:ArrayList<NormalWelfareItem>? = null
):Serializable
