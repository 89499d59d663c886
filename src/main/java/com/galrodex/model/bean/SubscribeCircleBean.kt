/*
 * Serializable holder of two nullable CircleSubscribeInfo lists: subscribed circles and
 * recommended circles.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class SubscribeCircleBean(
    val subscribe_list: ArrayList<CircleSubscribeInfo>?,
    val recommend_list: ArrayList<CircleSubscribeInfo>?
) : Serializable
