/*
 * Handles the report choice in a server's more-settings dialog. When the fragment has an activity
 * and a circle id is given, it opens the report-reason screen for that circle and dismisses the
 * outer dialog held in the shared reference.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.widget.dialog.ServiceMoreDialog
import com.galrodex.zaldador.widget.dialog.ServiceMoreSettingDialogFragment
import com.galrodex.model.bean.ReportObjectType
import kotlin.jvm.internal.Ref

class ServiceMoreSettingListener(
    private val fragment: ServerContentFragment,
    private val dialogRef: Ref.ObjectRef<ServiceMoreDialog>,
) : ServiceMoreSettingDialogFragment.OnDlgListener {

    override fun onServiceSelected(circleID: String?) {
        fragment.activity?.let { activity ->
            circleID?.let {
                CircleReportReasonFragment.openReportReason(
                    activity,
                    circleID,
                    ReportObjectType.REPORT_CIRCLE.value,
                    null,
                    circleID
                )
                // dialogRef.element must be assigned before this callback runs.
                dialogRef.element.dismiss()
            }
        }
    }
}
