/*
 * A bottom sheet showing the shortcut tutorial layout, whose single control, `txtKnown`, closes
 * it.
 */
package com.galrodex.zaldador.ui.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentDisplayInstructChoiceTipsBinding

/**
 * @desc ： 快捷指令教程弹框
 */
class DisplayShortcutsGuideBottomDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned when the view is inflated. Reading it before `getViewDataBinding` runs throws,
     * because it is `lateinit`.
     */
    lateinit var binding: FragmentDisplayInstructChoiceTipsBinding

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = FragmentDisplayInstructChoiceTipsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.txtKnown.setOnClickListener { dismiss() }
    }
}
