/*
 * Announces a new app version, with a title and content set through setters before showing, and an
 * update button that can be relabelled as downloading. A force-update flag from the arguments
 * controls the cancel button's visibility. Neither button closes the dialog itself: both only
 * notify the VersionUpdateClickListener, which decides what happens next. The IPopupView methods
 * let a popup manager show the dialog under its popup id, check isShowing and learn through the
 * dismiss listener when it has closed.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.mvvm.ext.view.setVisible
import com.galrodex.mvvm.im.BaseDialogFragment

class VersionUpdateDlg :
    BaseDialogFragment(),
    IPopupView {
    private var mVersionUpdateClickListener: VersionUpdateClickListener? = null
    private var mTitleStr: String? = null
    private var mContentStr: String? = null
    private var tvCancel: TextView? = null
    private var tvUpdate: TextView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var mForceUpdate = false

    override fun getLayoutId(): Int = R.layout.dlg_version_update

    override val popupId: IPopup = CircleTabPopup.VersionUpGrade

    override fun initViews(v: View?) {
        // Read on each initViews; missing arguments mean the update is not forced.
        mForceUpdate = arguments?.getBoolean(FORCE_UPDATE) ?: false
        tvCancel = v?.findViewById(R.id.tv_cancel)
        tvUpdate = v?.findViewById(R.id.tv_update)
        tvTitle = v?.findViewById(R.id.tv_title)
        tvContent = v?.findViewById(R.id.tv_version_content)
        // Falls back to the default "new version" text only when setTitle was never called,
        // because setTitle already replaces null with it.
        tvTitle?.text = mTitleStr ?: getFragmentString(R.string.have_new_version)
        tvContent?.text = mContentStr
        // Cancel's visibility is driven by the negated flag, so a forced update leaves only the
        // update button.
        tvCancel?.setVisible(!mForceUpdate)
        // Cancel does not dismiss; with no listener set, tapping it does nothing.
        tvCancel?.setOnClickListener {
            mVersionUpdateClickListener?.onCancelClick()
        }

        tvUpdate?.setOnClickListener {
            mVersionUpdateClickListener?.onUpdateClick()
        }
    }

    /**
     * Has an effect only after initViews has run; before that tvUpdate is null and the call is a
     * no-op.
     */
    fun changeUpdateToDownloading() {
        tvUpdate?.setText(R.string.downloading)
    }

    fun setVersionUpdateClickListener(listener: VersionUpdateClickListener) {
        this.mVersionUpdateClickListener = listener
    }

    fun setTitle(titleStr: String?) {
        this.mTitleStr = titleStr ?: getFragmentString(R.string.have_new_version)
    }

    fun setContent(contentStr: String?) {
        // A null content becomes an empty string, so initViews never sets null text once this was
        // called.
        this.mContentStr = contentStr ?: ""
    }


    interface VersionUpdateClickListener {
        fun onCancelClick()

        fun onUpdateClick()

    }

    override fun isShowing(): Boolean {
        return isVisible
    }

    fun mDismiss(popId: String) {
        dismiss()
    }

    /**
     * The dialog is shown only for a FragmentActivity, tagged with popId.id; any other context
     * silently does nothing.
     */
    override fun mShow(context: Context, popId: IPopup) {
        when (context) {
            is FragmentActivity -> {
                show(context.supportFragmentManager, popId.id)
            }

            else -> {}
        }
    }

    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null
    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        mDismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        //取消渐显动画
        dialog?.window?.setWindowAnimations(0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports this dialog's popupId with true on every close.
        mDismissListener?.invoke(popupId, true)
    }

    companion object {
        private const val FORCE_UPDATE = "FORCE_UPDATE"

        /**
         * @param forceUpdate 是否强制更新
         */
        fun newInstance(forceUpdate: Boolean): VersionUpdateDlg {
            // Only the force flag is stored in the arguments; title, content and listener are
            // plain fields set afterwards.
            val dialog = VersionUpdateDlg()
            val args = Bundle()
            args.putBoolean(FORCE_UPDATE, forceUpdate)
            dialog.arguments = args
            return dialog
        }
    }
}
