/*
 * Shows a bottom sheet from DialogOnlyOneDialogBinding in which only txtCancel does anything: it
 * closes the sheet.
 */
package com.galrodex.zaldador.ui.server.circle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialog
import com.galrodex.zaldador.databinding.DialogOnlyOneDialogBinding

class OnlyOneAlertDialog(context: Context) : BaseBottomSheetDialog(context) {
    /**
     * Set during inflation in getViewDataBinding. Reading it before then throws.
     */
    lateinit var dialogBinding: DialogOnlyOneDialogBinding

    override fun getViewDataBinding(inflater: LayoutInflater): ViewDataBinding {
        dialogBinding = DialogOnlyOneDialogBinding.inflate(inflater)
        return dialogBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialogBinding.txtCancel.setOnClickListener {
            dismiss()
        }

    }
}
