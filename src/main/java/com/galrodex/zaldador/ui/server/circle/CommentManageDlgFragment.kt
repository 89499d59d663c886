/*
 * Shows a bottom dialog for choosing one of four AllowCommentType comment permissions. The
 * allowType given at construction marks the current choice with a check icon. Tapping a row passes
 * its type to the registered listener and closes the dialog. Cancel closes it without a callback.
 */
package com.galrodex.zaldador.ui.server.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomDialogFragment
import com.galrodex.zaldador.databinding.FragmentCommentManageBinding
import com.galrodex.model.bean.AllowCommentType
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show

/**
 * A null or unknown allowType shows no check icon.
 */
class CommentManageDlgFragment(private val allowType: Int? = null) : BaseBottomDialogFragment() {
    /**
     * Assigned in getViewDataBinding. That must run before initView or any click handler uses it.
     */
    lateinit var mBinding:FragmentCommentManageBinding
    interface OnSelectListener {
        fun onSelect(type: Int)
    }
    /**
     * If no listener is set, a selection only closes the dialog.
     */
    private var mOnSelectListener: OnSelectListener? = null

    private fun clickSelection(type:Int){
        // The listener is called before dismiss, so it receives the type while the dialog is still
        // showing.
        mOnSelectListener?.onSelect(type)
        dismiss()
    }
    /**
     * Hides all four icons first, so at most one is shown.
     */
    private fun updateSelection(type: Int?){
        mBinding.ivAll.hide()
        mBinding.ivFollow.hide()
        mBinding.ivFans.hide()
        mBinding.ivSelf.hide()
        when(type){
            AllowCommentType.COMMENT_PERMISSION_FREE.type -> mBinding.ivAll.show()
            AllowCommentType.COMMENT_PERMISSION_MY_FOLLOW.type -> mBinding.ivFollow.show()
            AllowCommentType.COMMENT_PERMISSION_MY_FANS.type -> mBinding.ivFans.show()
            AllowCommentType.COMMENT_PERMISSION_SELF_ONLY.type -> mBinding.ivSelf.show()
            else -> {}
        }
    }
    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentCommentManageBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        updateSelection(allowType)
        mBinding.rlAll.setOnClickListener {
            clickSelection(AllowCommentType.COMMENT_PERMISSION_FREE.type)
        }
        mBinding.rlFollow.setOnClickListener {
            clickSelection(AllowCommentType.COMMENT_PERMISSION_MY_FOLLOW.type)
        }
        mBinding.rlFans.setOnClickListener {
            clickSelection(AllowCommentType.COMMENT_PERMISSION_MY_FANS.type)
        }
        mBinding.rlSelf.setOnClickListener {
            clickSelection(AllowCommentType.COMMENT_PERMISSION_SELF_ONLY.type)
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
    fun setOnSelectListener(listener: OnSelectListener) {
        this.mOnSelectListener = listener
    }
}
