/*
 * Serializable ad display record; only the count is read-only, while the date string and ad id can
 * be reassigned.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class ScreenOnAdShowTimeBean(/*今日广告展示过的次数*/val showTimes: Int?, var dateStr: String?,/*广告id*/var adId: Long?): Serializable
