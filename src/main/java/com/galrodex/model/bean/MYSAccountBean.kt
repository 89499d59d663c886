/*
 * Serializable account record of user id, nickname and phone, each nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MYSAccountBean(val user_id: String?, val nickname: String?, val phone: String?) :
    Serializable
