/*
 * Opens a DropChivalrousDlg for the result only when it reports a fall.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.widget.dialog.DropChivalrousDlg
import com.galrodex.model.bean.DropChivalrousBean

class CreateObserver20SuccessHandler(private val fragment: GroupChatFragmentV2) : (DropChivalrousBean) -> Unit {
    override fun invoke(it: DropChivalrousBean) {
        // Comparing with true makes a null is_fall count as no fall.
        if (it.is_fall == true) {
            // It is shown through the child fragment manager, so it is bound to this fragment.
            DropChivalrousDlg.newInstance(it).show(fragment.childFragmentManager, "dropChivalrousDlg")
        }
    }
}
