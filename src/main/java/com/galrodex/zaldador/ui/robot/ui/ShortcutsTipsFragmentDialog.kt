/*
 * Bottom-sheet dialog with quick-answer tips: getViewDataBinding inflates the layout and stores
 * the binding, and initView uses it to close the sheet when the confirm text is tapped. mBinding
 * is lateinit, so it must be set by getViewDataBinding before initView runs.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentShortcutsTipsBinding

/**
 * 快捷问答提示
 */
class ShortcutsTipsFragmentDialog: BaseBottomSheetDialogFragment() {

    lateinit var mBinding: FragmentShortcutsTipsBinding

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        mBinding = FragmentShortcutsTipsBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.txtKnow.setOnClickListener {
            dismiss()
        }
    }

}
