/*
 * Applies a freshly loaded circle: caches its privilege and ordering values in GApp's global maps,
 * then shows it in the owner fragment.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.text.TextUtils
import com.galrodex.zaldador.GApp
import com.galrodex.model.bean.CircleV3

private class CircleUpdateHandler(private val owner: ServerContentFragment) : (CircleV3) -> Unit {
    override fun invoke(it: CircleV3) {
        // The maps are filled before the selection check, so circles that are not on screen stay
        // current too.
        GApp.privilegeMap[it.id] = it.privilege
        GApp.highestOrderMap[it.id] = it.highest_order
        GApp.maxIdentityGroupSortOrderMap[it.id] = it.max_identity_group_sort
        // Content shows only when no server is selected yet or the ids match; if A is selected, an
        // update for B returns here.
        if (!TextUtils.isEmpty(owner.mCurSelectServerID) && owner.mCurSelectServerID != it.id) {
            return
        }
        owner.showSuccessStatus()
        owner.showCircleContent(it)
    }
}
