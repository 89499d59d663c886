/*
 * Serializable non-data wrapper, so equality is by identity, around a nullable avatar list.
 */
package com.galrodex.model.bean

import java.io.Serializable

class RecommendAvatarBean(
    var avatars: ArrayList<RecommendAvatarItem>?= null
) : Serializable
