/*
 * Host hook that opens a landing page itself; context may be null.
 */
package com.tencent.mobileyybad.comm.pi

import android.content.Context

interface CustomLandingPageListener {
    /**
     * 返回 true 时表示采纳并使用了自定义落地页。
     */
    fun jumpToCustomLandingPage(context: Context?, landingPageUrl: String, webReportUrl: String): Boolean
}
