/*
 * Serializable holder for the text, icon and link of one share, plus the integer scopes it may
 * target.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ShareInfoBean constructor(val title: String?, val content: String?, val external_content: String?,
                                     val icon: String?, val share_url: String?,
                                     val scopes: ArrayList<Int>?) : Serializable //分享目标
