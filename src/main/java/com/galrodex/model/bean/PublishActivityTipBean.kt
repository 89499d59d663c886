/*
 * Serializable, all-nullable data for an activity tip: whether it is on, the topic id and title,
 * descriptive text and a picture.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PublishActivityTipBean(
    /**
     * 是否开启活动
     */
    val is_tip: Boolean?,
    /**
     * 活动id
     */
    val topic_id: String?,
    /**
     * 活动标题
     */
    val topic: String?,
    /**
     * 一句话介绍
     */
    val desc: String?,
    /**
     * 图片上的文字
     */
    val inner_desc: String?,
    /**
     * 图片
     */
    val picture: String?,
)  : Serializable {}
