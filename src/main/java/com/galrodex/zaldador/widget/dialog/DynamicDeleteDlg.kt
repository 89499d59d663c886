/*
 * A bottom sheet dialog that asks for delete confirmation and forwards each button tap to an
 * OnDeleteListener. onCreate sets the layout, clears the sheet background, sizes the window and
 * the peek height, and only then binds the buttons through initView.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DynamicDeleteDlg(private var mContext: Context) : BottomSheetDialog(mContext) {
    private var mOnDeleteListener: OnDeleteListener? = null
    interface OnDeleteListener {
        fun onConfirm()
        fun onGotIt()
    }
    private var tvConfirmDelete: TextView? = null
    private var tvGotIt: TextView? = null

    /**
     * Needs the content view set in onCreate to find the buttons.
     */
    fun initView() {
        tvConfirmDelete = findViewById<TextView>(R.id.tv_confirm_delete)
        tvGotIt = findViewById<TextView>(R.id.tv_got_it)

        // The listener is read at tap time, so it may be set before or after the dialog is shown;
        // with none set, taps do nothing, and neither button closes the dialog itself.
        tvConfirmDelete?.setOnClickListener {
            mOnDeleteListener?.onConfirm()
        }
        tvGotIt?.setOnClickListener {
            mOnDeleteListener?.onGotIt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_dynamic_delete)
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Throws if the window has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // Peek height is three quarters of the value returned by ScreenUtils.getScreenHeight().
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initView()
    }

    fun setOnDeleteListener(listener: OnDeleteListener) {
        mOnDeleteListener = listener
    }
}
