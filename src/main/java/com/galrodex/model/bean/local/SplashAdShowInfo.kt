/*
 * Serializable read-only pair of a date string and a nullable integer ad platform code.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class SplashAdShowInfo(/*最新一次广告展示的日期*/val latestShowDate: String?, val adPlatform: Int?):
    Serializable
