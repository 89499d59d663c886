/*
 * Shows a bottom sheet that inflates its own layout binding, closes itself from the close icon,
 * and passes taps on the bind text to a callback set by the caller.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentGameAccountBindBinding

class GameAccountBindDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in getViewDataBinding, so initView must run after it or this lateinit access throws.
     */
    lateinit var mBinding: FragmentGameAccountBindBinding

    /**
     * If left null, tapping the bind text does nothing, and the sheet stays open either way.
     */
    var onAccountBindingClick: (() -> Unit)? = null

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentGameAccountBindBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.txtBind.setOnClickListener {
            onAccountBindingClick?.invoke()
        }
    }
}
