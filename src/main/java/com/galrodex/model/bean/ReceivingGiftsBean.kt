/*
 * Serializable holder for an optional mutable list of GiftModel entries, null by default.
 */
package com.galrodex.model.bean

import com.galrodex.zaldador.ui.gifts.flygifts.GiftModel

import java.io.Serializable

data class ReceivingGiftsBean(
    val RecvGift: MutableList<GiftModel>? = null,
) : Serializable
