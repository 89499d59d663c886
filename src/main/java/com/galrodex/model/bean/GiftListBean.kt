/*
 * Pairs a list of gift entries with a next_cursor number, both nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GiftListBean(
    val recv_gift: ArrayList<GiftItem>?,
    val next_cursor: Number?
): Serializable
