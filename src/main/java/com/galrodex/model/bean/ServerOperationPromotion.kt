/*
 * Describes one promotion slot that can be passed either as a Serializable or as a Parcelable.
 */
package com.galrodex.model.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, so serverId, topic_id, topic and
 * total_participate come back as empty strings after parceling, though Java serialization keeps
 * them.
 */
@Parcelize
/**
 * 公会运营推广位
 */
data class ServerOperationPromotion(
    /**
     *图片链接
     */
    val image: String?,

    /**
     * 展示位置
     */
    val display_type: Int?,

    /**
     * 跳转链接类型
     */
    val url_type: Int?,

    /**
     * 跳转链接
     */
    val url: String?,

    /**
     * 推广位id
     */
    val op_id: String?,

    /**
     * 业务类型
     */
    val biz_type: Int
) : Serializable, Parcelable {
    /**
     * 公会id
     */
    var serverId: String? = ""

    /**
     * topic_id
     */
    var topic_id: String? = ""

    /**
     * 话题
     */
    var topic: String? = ""

    /**
     * 总参与人数
     */
    var total_participate: String? = ""
}
