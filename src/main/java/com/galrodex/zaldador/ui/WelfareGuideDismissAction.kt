/*
 * Reports the welfare guide's dismiss as button click code 3 for the current server.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ext.reportButtonClick

class WelfareGuideDismissAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        reportButtonClick(3, fragment.mServerID)
    }
}
