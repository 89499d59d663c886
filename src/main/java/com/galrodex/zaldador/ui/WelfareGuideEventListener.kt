/*
 * Reacts to the welfare guide's highlighted area. Showing it triggers showPop, and tapping it
 * reports click code 1 and then runs funAfterBindRole.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ext.reportButtonClick
import com.galrodex.zaldador.guideview.Guide

class WelfareGuideEventListener(private val fragment: ServerHomeFragment) : Guide.EventRectListener {
    override fun onRectShown() {
        fragment.showPop()
    }

    override fun onClick() {
        reportButtonClick(1, fragment.mServerID)
        // The empty block means only funAfterBindRole's own behaviour runs, with no follow-up
        // action.
        fragment.funAfterBindRole {  }
    }
}
