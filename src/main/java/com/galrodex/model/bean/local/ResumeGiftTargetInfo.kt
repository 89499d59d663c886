/*
 * Serializable gift record with a reassignable nullable id, fixed count and nullable type.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class ResumeGiftTargetInfo(var resumeGiftId: String?, val resumeGiftNum: Int, val resumeGiftType: Int?): Serializable
