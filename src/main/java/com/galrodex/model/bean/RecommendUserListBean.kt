/*
 * Serializable wrapper holding a mutable list of recommended user items.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RecommendUserListBean (
    var recommends: ArrayList<RecommendUserItem>
) : Serializable
