/*
 * Bundles a chat's pet state: an optional show flag, nested relation and card objects, and a URL
 * string. Every field is nullable, so any part may be absent.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class C2CChatPetState(
    val show_pet: Boolean?,
    val spark_relation: SparkRelation?,
    val pet_co_raising: C2CPetCoRaising?,
    val pet_co_raise_card: C2CPetCoRaiseCard?,
    val spark_card: C2CSparkCard?,
    val pet_achievement_card: C2CPetAchievementCard?,
    val fenberex_skip_url: String?,
) : Serializable
