package com.galrodex.model.bean.local

import java.io.Serializable

/**
 * Serializable read-only pair of nullable version name and package name strings.
 */
data class WebViewVersionInfo(val versionName: String?, val packageName: String?): Serializable
