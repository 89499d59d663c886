/*
 * Serializable holder of nullable share fields, including a flag for sharing as a generated
 * picture.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class ShareWebCardBean(
    val title: String?,
    val content: String?,
    val icon: String?,
    val shareUrl: String?,
    val externalContent: String?,
    val shareTypes: ArrayList<Int>?,
    val serverId: String?,
    val fenberexUrl: String?,
    val channelIds: String?,
    val trackData: String?,
    val isSharePic: Boolean?, //是否分享生成图片
): Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it and activityDetail.
     */
    var contentType = 0
    var activityDetail: String? = null
}
