/*
 * Bottom sheet with two actions: the cancel text dismisses the sheet, while the setting text only
 * invokes onSettingClickListener and leaves the sheet open.
 */
package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.DialogSetCurrentBadgeBinding

class CurrentBadgeDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: DialogSetCurrentBadgeBinding
    /**
     * Set by the caller; while it is null, a tap on txtSetting does nothing.
     */
    var onSettingClickListener: (() -> Unit)? = null
    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // initView reads binding, so this must run first or the lateinit access throws.
        binding = DialogSetCurrentBadgeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.txtCancle.setOnClickListener {
            dismiss()
        }

        binding.txtSetting.setOnClickListener {
            onSettingClickListener?.invoke()
        }
    }
}
