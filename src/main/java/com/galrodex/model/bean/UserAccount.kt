/*
 * Holds account values as strings, with gold_coin and charm defaulting to "0".
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserAccount(
    var user_id: String?,
    var gold_coin: String = "0",
    var charm: String = "0",
    var charm_icon: String?
) : Serializable
