package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.model.bean.CircleForMoreV3

/**
 * Stores the loaded circle details on the owner, where the nickname update later reads them, and
 * opens the server more dialog.
 */
private class CircleMoreHandler(private val owner: ServerContentFragment) : (CircleForMoreV3) -> Unit {
    override fun invoke(it: CircleForMoreV3) {
        owner.tempCircleForMoreV3 = it
        owner.showServerMoreDlg(it)
    }
}
