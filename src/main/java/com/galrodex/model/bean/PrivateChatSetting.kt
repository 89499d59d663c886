/*
 * Serializable, equality-comparable snapshot of one private chat's settings; every field may be
 * null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PrivateChatSetting(
    val target_user: TargetUser?,
    val spark_relation: SparkRelation?,
    val chat_pinned: Boolean?,
    val show_pet: Boolean?
) : Serializable
