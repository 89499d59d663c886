/*
 * Handles the version update dialog's buttons. Cancel and update both act differently when the
 * status marks a forced update.
 */
package com.galrodex.zaldador.ui.circle

import android.os.Process
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.jeremyliao.liveeventbus.LiveEventBus

class VersionUpdateClickHandler(private val dlg: VersionUpdateDlg, private val bean: UpgradeCheckBean):
    VersionUpdateDlg.VersionUpdateClickListener {
    override fun onCancelClick() {
        dlg.dismiss()
        // The close event is posted for every cancel, forced or not.
        LiveEventBus.get<Any>("BUS_CLOSE_UPDATE_POP")
            .post(1)
        // 是强制更新类型，点击取消后应该退出程序
        if(bean.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
            Process.killProcess(Process.myPid())
        }
    }

    override fun onUpdateClick() {
        // For a forced update the dialog stays open and switches to downloading through the
        // callback; a blank URL or a host that is not HomeActivity does nothing.
        if(bean.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
            if(!bean.url.isNullOrBlank()) {
                (dlg.activity as? HomeActivity)?.startDownload(bean.url, ChangeToDownloadingAction(dlg))
            }
        }else {
            // Optional updates close the dialog first and start the download without a callback.
            dlg.dismiss()
            if(!bean.url.isNullOrBlank()) {
                (dlg.activity as? HomeActivity)?.startDownload(bean.url)
            }
        }
    }
}
