/*
 * Builds an InviteLinkBean from the server share info, with null text fields turned into empty
 * strings, and shows a share sheet for it.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareInfoBean

class ShareInfoCallback(
    private val dlg: DayWelfareDlg
) : (ShareInfoBean) -> Unit {
    override fun invoke(p1: ShareInfoBean) {
        val data = p1
        // The arguments are positional, so their order must match the bean's constructor. The last
        // one is a JSON string built from two pairs: a fixed shareContent label and serverID set
        // to the circle id.
        val inviteLinkBean =
            InviteLinkBean(
                data.share_url ?: "",
                data.title ?: "",
                data.content ?: "",
                data.icon ?: "",
                data.external_content ?: "",
                8,
                "",
                "",
                null,
                "",
                null,
                data.scopes,
                null, ConversionEntityUtils
                    .buildJsonString(
                        Pair(
                            "shareContent",
                            "\u7b7e\u5230\u798f\u5229"
                        ),
                        Pair(
                            "serverID",
                            dlg.mCircleId
                        ),
                    )
            )
        val shareBottomDialog = ShareBottomDialog.newInstance(inviteLinkBean)
        // When the web card listener fires, SupplementarySignCallback requests a supplementary
        // sign for the pending day, if one is set.
        shareBottomDialog.setWebCardListener(SupplementarySignCallback(dlg))
        shareBottomDialog.show(dlg.childFragmentManager, "share")
    }
}
