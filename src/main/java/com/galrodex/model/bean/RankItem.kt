/*
 * Serializable ranking row whose five fields are all nullable, including the numeric order_id and
 * num.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RankItem(
    val user_id: String?,
    val icon: String?,
    val nick_name: String?,
    val order_id: Number?,
    val num: Number?
) : Serializable
