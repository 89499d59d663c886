/*
 * Opens the report-reason screen for a comment, and sends a logged-out user to login instead.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.ReportObjectType

internal class ReportCommentAction(
    private val fragment: QACommentFragment,
    private val info: DynamicComment?,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        if (!fragment.isLogined()) {
            fragment.startLoginActivity()
            return
        }
        // With a null comment nothing more happens.
        if (info != null) {
            fragment.mJumpOtherPage?.invoke()
            // The report target id joins the topic id and comment id with an underscore: topic 12
            // and comment 34 give 12_34.
            CircleReportReasonFragment.openReportReason(
                fragment.requireActivity(),
                fragment.mTopicId + "_" + info.id,
                ReportObjectType.REPORT_COMMENT.value
            )
        }
    }
}
