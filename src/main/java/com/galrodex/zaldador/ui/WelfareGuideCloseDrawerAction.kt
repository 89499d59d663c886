/*
 * Closes the drawer of the nearest MainFragment found among the fragment's ancestors.
 */
package com.galrodex.zaldador.ui

import androidx.fragment.app.Fragment
import com.galrodex.zaldador.MainFragment

class WelfareGuideCloseDrawerAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        var parentFrag: Fragment? = fragment.parentFragment
        // Walks up the parent chain one level at a time and stops at the first MainFragment or at
        // the top. If no ancestor is a MainFragment, nothing is closed.
        while (parentFrag != null && parentFrag !is MainFragment) {
            parentFrag = parentFrag.parentFragment
        }
        val mainFragment = parentFrag as? MainFragment
        mainFragment?.closeDrawer()
    }
}
