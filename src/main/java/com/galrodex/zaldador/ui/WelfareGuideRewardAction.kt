/*
 * Reports the welfare guide's reward tap as click code 2, then runs funAfterBindRole with no
 * follow-up action, the same call the guide's click handler makes.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ext.reportButtonClick

class WelfareGuideRewardAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        reportButtonClick(2, fragment.mServerID)
        fragment.funAfterBindRole {  }
    }
}
