/*
 * When the upgrade check fails, removes the version upgrade popup from the shared view model's
 * circle tab popups.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.mvvm.network.AppException

class UpgradeFailObserver(
    private val fragment: TabCircleNewFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.VersionUpGrade)
    }
}
