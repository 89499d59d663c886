/*
 * Serializable bean of non-null constructor properties: a RecommendFriend list and three strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DiscoverPageBean(var new_friend: ArrayList<RecommendFriend>, var dream_land_image: String, var task_url: String, var score_shop_url: String) :
    Serializable
