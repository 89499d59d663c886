/*
 * Shows a dynamic's content and comments in a bottom sheet that takes two-thirds of the screen
 * height, hosting a DynamicVideoContentFragment as a child. newInstance stores the options in the
 * arguments Bundle, onViewCreated reads them back to build the child, and onStart sizes the window
 * and forces the sheet open. Navigation from the child, a drag that collapses or hides the sheet,
 * and any other dismissal all end in onDismiss, which then calls mOnDialogFragmentDismiss.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentLongDynamicCommentDialogBinding
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LongDynamicCommentDlg : BottomSheetDialogFragment() {

    /**
     * Called after the framework handles the dismissal, whatever caused it: a child jump, a
     * collapsed or hidden sheet, or a normal cancel.
     */
    var mOnDialogFragmentDismiss: (() -> Unit)? = null
    lateinit var mDataBinding: FragmentLongDynamicCommentDialogBinding

    /**
     * Given to the child as its mJumpOtherPage in onViewCreated, so leaving the child's page
     * closes the sheet.
     */
    private fun jumpOtherPage() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_long_dynamic_comment_dialog, container,
                false
            )
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDialogFragmentDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Both non-null assertions throw if onStart runs without a created dialog or window.
        val window = dialog!!.window!!
        // The height is screen height divided by 1.5. For example, 1920 px becomes 1280.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getDetailDiaHeight()
        )
        window.setBackgroundDrawableResource(R.color.translucent)
        window.setGravity(Gravity.BOTTOM)

        // The cast assumes the default BottomSheetDialog. The sheet container is looked up by the
        // Material design_bottom_sheet id and may be null.
        val bottomSheet = (dialog as BottomSheetDialog).delegate
            .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.apply {
            setBackgroundResource(R.color.translucent)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(this)
            // Opening fully with a peek height of zero leaves no partly visible resting state, so
            // a drag down ends collapsed or hidden.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0 // 设置折叠时的初始高度
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // With zero peek height a collapsed sheet shows nothing, so it is treated the
                    // same as hidden and closes the dialog.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
    }

    private fun getDetailDiaHeight(): Int {
        return (ZHScreenUtils.instance.screenHeight / 1.5f).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentView = (view.parent as? View)
        parentView?.setBackgroundColor(0x00000000)
        // Missing arguments fall back to an empty string or false. The third argument is always
        // false here.
        val companion = DynamicVideoContentFragment.newInstance(
            arguments?.getString("KEY_DYNAMIC_ID") ?: "",
            arguments?.getBoolean("is_show_content") ?: false,
            false,
            arguments?.getString("KEY_COMMENT_ID") ?: "",
            arguments?.getBoolean("KEY_SHOW_ADD_COMMENT_DLG") ?: false
        )

        companion?.let {
            // The child is added synchronously with commitNow, and its callbacks are set
            // afterwards.
            childFragmentManager.beginTransaction()
                .replace(mDataBinding.flContent.id, companion).commitNow()
            companion.mJumpOtherPage = {
                jumpOtherPage()
            }
            // Passes the screen height left above the sheet. For example, 1920 − 1280 gives 640.
            companion.setDiaWindowHight((ZHScreenUtils.instance.screenHeight - getDetailDiaHeight()).toFloat())
        }
    }

    companion object {
        /**
         * Null flags are stored as false. Null ids are stored as null and read back as an empty
         * string in onViewCreated. The keys must match the ones read there.
         */
        fun newInstance(
            dynamicId: String?,
            is_show_content: Boolean?, showAddCommentDlg: Boolean?,
            commentId: String?
        ): LongDynamicCommentDlg {
            val detailDialogFragment = LongDynamicCommentDlg()
            val b = Bundle()
            b.putString("KEY_DYNAMIC_ID", dynamicId)
            b.putBoolean("is_show_content", is_show_content ?: false)
            b.putBoolean("KEY_SHOW_ADD_COMMENT_DLG", showAddCommentDlg ?: false)
            b.putString("KEY_COMMENT_ID", commentId)
            detailDialogFragment.arguments = b
            return detailDialogFragment
        }
    }

}
