package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Description 实名认证信息
 */
class RealNameAuthBean (
    @SerializedName("real_name")
    var realName: String?,
    @SerializedName("status")
    var realNameStatus: Int?,
    @SerializedName("type")
    var realNameType: Int?,
    @SerializedName("auth_url")
    var realNameUrl: String?,
    //距离能解绑的天数
    @SerializedName("change_bind_remain_day")
    var changeBindRemain: Int?
) :Serializable{
}
