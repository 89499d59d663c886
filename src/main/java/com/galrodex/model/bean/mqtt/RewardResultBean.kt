/*
 * Serializable reward record in which every field but msg and ad_free_type has a default, and
 * which converts itself to a JSON string through Gson.
 */
package com.galrodex.model.bean.mqtt

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RewardResultBean(
    @SerializedName("circle_id")
    var circleId: String = "",
    var module: String = "",
    var day: Int = 0,
    var msg: String?,
    @SerializedName("wheel_lottery_id")
    var wheelLotteryId: String = "",
    var ad_free_type: Int
) : Serializable {
    /**
     * Gson writes circleId and wheelLotteryId under their SerializedName keys, circle_id and
     * wheel_lottery_id.
     */
    fun toJson(): String {
        return GsonUtils.toJson(this)
    }
}
