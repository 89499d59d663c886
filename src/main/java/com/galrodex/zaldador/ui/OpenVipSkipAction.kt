/*
 * Opens the server's VIP member skip link with default options and passes the current page's
 * report data as the previous page.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ext.openCommonLinkWithDefaults

class OpenVipSkipAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        // If mServerHomeBean is null, the helper receives a null URL.
        fragment.openCommonLinkWithDefaults(
            fragment.mServerHomeBean?.vip_member_skip_url,
            previousPageData = fragment.curPageReportData
        )
    }
}
