/*
 * Serializable private-chat setting whose nullable show_pet flag can be left unset.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PutPrivateChatSetting(
    val show_pet: Boolean?,
    ): Serializable
