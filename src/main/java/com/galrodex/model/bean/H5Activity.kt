package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * H5活动数据模型
 */
data class H5Activity(
    // 活动ID
    val id: String,
    // 活动标识符
    @SerializedName("activity_id")
    val activityId: String,
    // 活动名称
    val name: String,
    // 导航图标
    @SerializedName("tab_img")
    val tabImg: String,
    // H5链接
    @SerializedName("h5_url")
    val h5Url: String,
    // 跟踪点名称
    @SerializedName("tracking_point_name")
    val trackingPointName: String,
    // 排序ID
    @SerializedName("sort_id")
    val sortId: Int,
    // 标题类型
    @SerializedName("title_type")
    val titleType: Int
) : Serializable
