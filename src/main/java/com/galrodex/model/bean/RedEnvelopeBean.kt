/*
 * Holds an optional copy_write string list plus two mutable counters starting at zero.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RedEnvelopeBean(
    val copy_write: ArrayList<String>? = null,
) : Serializable {
    var group_member_count = 0
    var gold_coin_balance = 0
}
