/*
 * Holds a server id, which defaults to empty, and an optional role.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.RoleInfo

data class BindGameInfoCallback(
    var serverId: String? = "",

    var roleInfo: RoleInfo? = null
)
