/*
 * Pairs nullable error and server IDs, both defaulting to empty strings.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class SubscribeCircleResultBean(var errorID: String? = "", var serverID: String? = "") :
    Serializable
