package com.galrodex.model.bean

import java.io.Serializable

/**
 * @desc   : 寵物共養入口
 */
data class PetCoRaisingEntry(
    val state: Int?,
    val cur_lit_days: String?,
    val pet_co_raising_id: String?,
    val fenberex_skip_url: String?,
    val request_id:String?
) : Serializable
