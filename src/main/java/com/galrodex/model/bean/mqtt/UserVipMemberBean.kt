/*
 * Serializable VIP member message holding a command code and a nullable data string.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class UserVipMemberBean(var command: Int = 0, var data: String?): Serializable {

}
