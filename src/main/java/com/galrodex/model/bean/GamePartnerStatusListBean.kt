/*
 * Serializable wrapper around a nullable list of partner bot statuses.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class GamePartnerStatusListBean(
    val list: ArrayList<GamePartnerStatus>?
) : Serializable
