/*
 * Bottom sheet that offers edit and delete actions for a video dynamic whose current status is
 * passed in through newInstance. The binding is created in getViewDataBinding. initView then hides
 * the edit row when the status equals DyCurrentStatus.UPLOADING. Each tapped action dismisses the
 * sheet before calling the matching callback that the caller set.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentVideoUploadErrorLogicBinding
import com.galrodex.model.bean.DyCurrentStatus

class VideoUploadErrorLogicDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        val KEY_CURRENT_STATUS = "KEY_CURRENT_STATUS"
        fun newInstance(currentStatus: Int): VideoUploadErrorLogicDialogFragment {
            val fragment = VideoUploadErrorLogicDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_CURRENT_STATUS, currentStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in getViewDataBinding; initView and onClick both read it, so they depend on that
     * call having run first.
     */
    lateinit var mBinding: FragmentVideoUploadErrorLogicBinding
    /**
     * Either callback may stay null, in which case tapping its row only closes the sheet.
     */
    var mEditClick: (() -> Unit)? = null
    var mDeleteClick: (() -> Unit)? = null

    private fun initEvent() {
        mBinding.llEdit.setOnClickListener(this)
        mBinding.llDelete.setOnClickListener(this)
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = FragmentVideoUploadErrorLogicBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // getInt yields 0 when the key is missing. Without arguments the edit row keeps the
            // visibility set in its layout.
            mBinding.llEdit.isGone = DyCurrentStatus.UPLOADING.status == it.getInt(KEY_CURRENT_STATUS)
        }
        initEvent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_edit -> {
                // Dismissing comes first, so the callback runs after the sheet has been asked to
                // close.
                dismiss()
                mEditClick?.invoke()
            }
            R.id.ll_delete -> {
                dismiss()
                mDeleteClick?.invoke()
            }
            R.id.txtCancel -> {
                dismiss()
            }
        }
    }
}
