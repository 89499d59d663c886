/*
 * Shows a dialog that asks the user to turn on system notifications and reports its own dismissal
 * to a popup manager through the IPopupView contract. After mShow adds it under the popup's id,
 * initViews sizes the card and wires the buttons. Only the confirm button runs the settings
 * callback; the other two buttons close the dialog. Every dismissal goes through onDismiss, which
 * passes this popup and a block flag to the stored listener.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

/**
 * 需要开启系统通知对话框
 */
class NotifyDlg : BaseDialogNotFullScreenFragment(), IPopupView {

    //监听外部取消弹窗
    private var dismissListener: ((IPopup, Boolean) -> Unit)? = null
    /**
     * Set through setGoSettingCallBack; if nothing was set, the confirm button does nothing.
     */
    private var settingCallBack: (() -> Unit)? = null
    private var llDialog: LinearLayout? = null
    /**
     * Cached card width in pixels; 0 means it has not been worked out yet.
     */
    private var dialogWidth = 0
    override val popupId: IPopup = CircleTabPopup.Notify

    override fun getLayoutId(): Int {
        return R.layout.dlg_notify
    }

    override fun initViews(view: View) {
        llDialog = view.findViewById(R.id.ll_dialog)
        val tvSure: TextView = view.findViewById(R.id.tv_sure)
        val tvNoUse: TextView = view.findViewById(R.id.tv_no_use)
        val ivClose: ImageView = view.findViewById(R.id.iv_close)
        // Must run after llDialog is looked up, because resetDialogSize reads its layout params.
        resetDialogSize()
        // Confirm does not dismiss the dialog; closing it is left to the callback.
        tvSure.setOnClickListener {
            settingCallBack?.invoke()
        }
        tvNoUse.setOnClickListener {
            dismiss()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sets the card to three quarters of the screen width, worked out once and reused; for
     * example, a 1080 px screen gives 1080 * 3 / 4 = 810. Any exception, such as missing layout
     * params, is printed and the width is left as it was.
     */
    private fun resetDialogSize() {
        try {
            val layoutParams = llDialog!!.layoutParams
            if (dialogWidth == 0) {
                dialogWidth = DodScreenUtil.getScreenWidth(requireContext()) * 3 / 4
            }
            layoutParams.width = dialogWidth
            llDialog!!.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setGoSettingCallBack(settingCallBack: (() -> Unit)) {
        this.settingCallBack = settingCallBack
    }

    override fun setOnDismissListener(listener: ((popup: IPopup, blockNextPopup: Boolean) -> Unit)?) {
        dismissListener = listener
    }

    /**
     * Uses fragment visibility, so it is false before the dialog is attached and after it is
     * hidden.
     */
    override fun isShowing(): Boolean {
        return isVisible
    }

    fun mDismiss(popId: String) {
        dismiss()
    }

    /**
     * Shows nothing unless the context is a FragmentActivity; the popup id becomes the fragment
     * tag.
     */
    override fun mShow(context: Context, popId: IPopup) {
        if (context is FragmentActivity) {
            this.show(context.supportFragmentManager, popId.id)
        }
    }

    /**
     * Always false, so this dialog never asks the manager to hold back the next popup.
     */
    override fun blockNextPopup(): Boolean {
        return false
    }

    /**
     * The parent handles the dismissal first, then the listener is told which popup closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(popupId, blockNextPopup())
    }
}
