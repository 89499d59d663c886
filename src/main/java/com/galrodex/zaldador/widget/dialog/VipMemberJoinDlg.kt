/*
 * Shows a dialog welcoming the user to a VIP membership level, passed in through the fragment
 * arguments. When the view is set up, the dialog is sized to three quarters of the screen width,
 * formats the level into its title and sends one analytics event for the page. The member-center
 * button invokes btnClickCallback and records a click event that carries the level, while cancel
 * only dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

class VipMemberJoinDlg : BaseDialogNotFullScreenFragment() {
    /**
     * Defaults to 0 when no arguments are present.
     */
    private val level: Int by lazy { arguments?.getInt(ARG_LEVEL) ?: 0 }
    /**
     * Run by the member-center button, which does not close the dialog itself.
     */
    var btnClickCallback: (() -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.dlg_vip_member_join

    private var dialogWidth: Int = 0
    private var llDialog: ConstraintLayout? = null

    override fun initViews(v: View) {
        llDialog = v.findViewById(R.id.ll_dialog)
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        // Must come after llDialog is found, since resetDialogSize reads it.
        resetDialogSize()
        // The level fills the string's format argument, for example level 3 gives the title for
        // level 3.
        v.findViewById<TextView>(R.id.tv_title)
            ?.text = getString(R.string.vip_member_join_as, level)
        v.findViewById<TextView>(R.id.tv_member_center).setOnClickListener {
            btnClickCallback?.invoke()
            // Runs after the callback, with the level serialized as JSON, for example
            // "LevelMembership" to 3.
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.vipWelfareCenterId,
                pageName = EventPageProperties.vipWelfareCenterName,
                contentType = EventContentProperties.eventId534,
                contentName = EventContentProperties.eventLabel534,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "LevelMembership" to level
                )
            )
        }
        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // Fires on every initViews call, passing arguments positionally with empty strings in the
        // first and last slots.
        ThinkingDataUtils.trackPageClick(
            "",
            EventPageProperties.vipWelfareCenterName,
            EventPageProperties.vipWelfareCenterId,
            EventResultProperties.successValue,
            ""
        )
    }

    private fun resetDialogSize() {
        // If llDialog is null the !! throws; the exception is printed and the dialog keeps its
        // layout width.
        try {
            val attr = llDialog!!.layoutParams
            // Computed once and cached, for example a width of 1080 gives 1080 * 3 / 4 = 810.
            if (dialogWidth == 0) {
                // three quarters of the screen width
                dialogWidth = DodScreenUtil.getScreenWidth(requireContext()) * 3 / 4
            }
            attr.width = dialogWidth
            // The params are assigned back so the changed width takes effect.
            llDialog!!.layoutParams = attr
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val ARG_LEVEL = "level"
        fun newInstance(level: Int): VipMemberJoinDlg {
            return VipMemberJoinDlg().apply {
                val args = Bundle()
                args.putInt(ARG_LEVEL, level)
                arguments = args
            }
        }
    }
}
