/*
 * Serializable share payload bundling a moment, a web card and external text, any of which may be
 * null.
 */
package com.galrodex.model.bean

import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCard
import java.io.Serializable

/**
 * The data class copy shares the same moment and card objects.
 */
data class SharePhrasesContent(var dyMoment: CustomShareActivity?,
                               var webCard: CustomWebCard?,
                               var externalContent: String?) : Serializable
