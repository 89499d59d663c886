/*
 * Serializable share data whose mutable, nullable fields all have defaults, so it can be built
 * with no arguments.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ShareDynamicBean(
    var outside_share_link: String? = "",
    var title: String? = "",
    var subtitle: String? = "",
    var picture: String? = "",
) : Serializable
