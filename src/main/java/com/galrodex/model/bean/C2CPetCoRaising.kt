/*
 * Links an optional co-raising id string to an optional C2CPetConfig object.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class C2CPetCoRaising(
    val pet_co_raising_id: String?,
    val pet_config: C2CPetConfig?,
) : Serializable
