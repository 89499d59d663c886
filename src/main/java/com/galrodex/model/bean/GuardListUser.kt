/*
 * Serializable record of one user's standing, with every field nullable, including the on_list
 * flag.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GuardListUser(
    val user_id: String?,
    val protect_val: Int?,
    val protect: Int?,
    val nick_name: String?,
    val avatar: String?,
    val gender: Int?,
    val order: Int?,

    val on_list: Boolean?
) : Serializable
