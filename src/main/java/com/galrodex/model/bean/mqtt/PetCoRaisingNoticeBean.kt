/*
 * Serializable wrapper around a single nullable inviter user id.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class PetCoRaisingNoticeBean(
    val inviter_user_id: String?
) : Serializable
