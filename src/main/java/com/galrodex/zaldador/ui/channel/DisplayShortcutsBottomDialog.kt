/*
 * A bottom sheet that lists the `Shortcut` items given to its constructor, hands the tapped item
 * to `shortcutsChoiceListener` and then closes. The guide text opens a nested tutorial sheet, and
 * cancel only closes. `binding` is assigned in `getViewDataBinding`, which must run before
 * `initView` reads it.
 */
package com.galrodex.zaldador.ui.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentDisplayInstructChoiceBinding
import com.galrodex.zaldador.ui.adapter.DisplayShortcutsAdapter
import com.galrodex.model.bean.Shortcut

/**
 * @desc ： 快捷指令弹框
 */
class DisplayShortcutsBottomDialog(
    val data: ArrayList<Shortcut> = arrayListOf()
) : BaseBottomSheetDialogFragment() {

    var shortcutsChoiceListener: ((Shortcut) -> Unit)? = null

    private val mDisplayShortcutsAdapter: DisplayShortcutsAdapter by lazy { DisplayShortcutsAdapter() }

    lateinit var binding: FragmentDisplayInstructChoiceBinding

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = FragmentDisplayInstructChoiceBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.txtCancel.setOnClickListener { dismiss() }
        binding.txtGuide.setOnClickListener {
            val displayShortcutsGuideBottomDialog = DisplayShortcutsGuideBottomDialog()
            // The guide sheet is shown on `childFragmentManager`, so it belongs to this dialog and
            // not to the host screen.
            displayShortcutsGuideBottomDialog.show(childFragmentManager, "DisplayShortcutsGuide")
        }
        binding.rlvInstructions.adapter = mDisplayShortcutsAdapter
        // The constructor list is handed to the adapter as the rows to show. With the default
        // argument, the list is empty and no rows appear.
        mDisplayShortcutsAdapter.setNewInstance(data)
        mDisplayShortcutsAdapter.setOnItemClickListener { _, _, position ->
            shortcutsChoiceListener?.invoke(mDisplayShortcutsAdapter.data[position])
            dismiss()
        }
    }
}
