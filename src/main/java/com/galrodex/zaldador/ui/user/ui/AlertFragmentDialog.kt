/*
 * Shows a bottom-sheet alert with a message, one action and a cancel button. BaseBottomSheetDialog
 * gets the layout from getViewDataBinding and then calls initView, which fills in the two texts
 * and hooks both buttons to onClick. Either button closes the sheet; only the action also runs
 * mFirstContentClick.
 */
package com.galrodex.zaldador.ui.user.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialog
import com.galrodex.zaldador.databinding.FragmentAlertDialogBinding

class AlertFragmentDialog(context: Context, var alert:String,var firstContentString: String) : BaseBottomSheetDialog(context),
    View.OnClickListener {
    /**
     * Assigned in getViewDataBinding; setFirstContentColor reads it, so calling that before the
     * binding exists throws.
     */
    lateinit var mBinding: FragmentAlertDialogBinding
    //第一个选项
    var mFirstContentClick: (() -> Unit)? = null

    override fun getViewDataBinding(inflater: LayoutInflater): ViewDataBinding {
        mBinding = FragmentAlertDialogBinding.inflate(inflater)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.txtAlert.text=alert
        mBinding.txtFirstContent.text=firstContentString
        initEvent()
    }

    private fun initEvent() {
        mBinding.txtCancel.setOnClickListener(this)
        mBinding.txtFirstContent.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtCancel -> {
                dismiss()
            }
            R.id.txtFirstContent -> {
                // The sheet is dismissed before the callback runs, so a callback that opens
                // another dialog does not stack it over this one.
                dismiss()
                mFirstContentClick?.invoke()
            }
            else -> {

            }
        }
    }

    fun setFirstContentColor(@ColorInt color :Int){
        mBinding.txtFirstContent.setTextColor(color)
    }

}
