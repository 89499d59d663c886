/*
 * Serializable data class carrying a nullable Long ad_free_count in a notice.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class AdFreeCountNoticeBean(val ad_free_count: Long?) : Serializable
