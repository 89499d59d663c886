/*
 * Serializable member entry whose id, avatar, nickname and user name are mutable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class OptionMember(
    var user_id: String,
    var avatar: String,
    var nickname: String,
    var user_name: String
) : Serializable
