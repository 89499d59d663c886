/*
 * Draws the tappable text in the reviewing dialog in the main color without underline; a tap
 * closes the dialog and, only when DodConfig.strangeMsgBotId is set, opens it as a link from the
 * fragment with the page's report data.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.widget.dialog.DyReviewingDlg

/**
 * 审核中弹框里的可点击文字：点击后关闭弹框并打开配置的链接
 */
class ReviewingClickSpan(
    private val dialog: DyReviewingDlg,
    private val fragment: DynamicVideoFragment
) :
ClickableSpan() {
    override fun onClick(widget: View) {
        dialog.dismiss()
        DodConfig.strangeMsgBotId?.let {
            openCommonLinkWithDefaults(fragment, it, fragment.curPageReportData)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link style first; color and underline are then overridden.
        super.updateDrawState(ds)
        ds.color = getFragmentColor(fragment, R.color.main_color)
        ds.isUnderlineText = false
    }
}
