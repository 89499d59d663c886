/*
 * Shows a gender picker dialog built from layout_change_gender. Choosing male or female passes
 * that ZhGender value to mSelectGenderCallback and closes the dialog, while cancel only closes it.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ZhGender
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

class ChangeGenderDlg : BaseDialogNotFullScreenFragment() {

    /**
     * Optional; when it is null, a choice still dismisses the dialog but reports nothing.
     */
    var mSelectGenderCallback: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_change_gender
    }

    override fun initViews(v: View) {
        val tvMale: TextView = v.findViewById(R.id.tv_male)
        val tvFemale: TextView = v.findViewById(R.id.tv_female)
        val tvCancel: TextView = v.findViewById(R.id.tv_cancel)

        tvMale.setOnClickListener {
            mSelectGenderCallback?.invoke(ZhGender.MALE.value)
            dismiss()
        }
        tvFemale.setOnClickListener {
            mSelectGenderCallback?.invoke(ZhGender.FEMALE.value)
            dismiss()
        }
        tvCancel.setOnClickListener { dismiss() }
    }
}
