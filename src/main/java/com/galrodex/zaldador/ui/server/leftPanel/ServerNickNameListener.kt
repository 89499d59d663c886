/*
 * Keeps an edited server nickname on the fragment, and asks the fragment's view model to update it
 * only when the circle has an id.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.widget.dialog.SetServerNickNameDlg
import com.galrodex.model.bean.CircleForMoreV3

class ServerNickNameListener(
    private val fragment: ServerContentFragment,
    private val circle: CircleForMoreV3
) : SetServerNickNameDlg.OnEditServerNameListener {

    override fun onServerNickNameEdited(serverName: String) {
        fragment.tempNickName = serverName
        circle.id?.let {
            fragment.mViewModel.updateServerNickName(it, serverName)
        }
    }
}
