package com.galrodex.zaldador.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Centred dialog on a transparent window as wide as the screen: subclasses supply the binding and
 * set up their views in initView. Once that is done the OnDialogViewReadyListener, if any, is told,
 * so that data can be put into the views from outside.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var mViewReadyListener: OnDialogViewReadyListener? = null

    interface OnDialogViewReadyListener {
        fun onViewReady()
    }

    fun setDialogViewReadyListener(listener: OnDialogViewReadyListener?) {
        mViewReadyListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getViewDataBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        mViewReadyListener?.onViewReady()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    abstract fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initView(savedInstanceState: Bundle?)
}
