/*
 * Base for dialogs that sit at the bottom of the screen at full width, with no title and a
 * transparent window background. A subclass returns its binding from getViewDataBinding, whose
 * root becomes the dialog content, and sets the views up in initView after the view is created.
 * The window styling is applied in onStart, when the dialog's window exists.
 */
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
 * 底部对话框基类：窗口贴底、全宽、透明背景；子类提供绑定并在 initView 中初始化界面。
 */
abstract class BaseBottomDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the content view is set, which happens later
        // in the DialogFragment lifecycle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getViewDataBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding root is attached, so initView can use every view in the binding.
        initView(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Clearing the decor padding lets the content reach the screen edges. The layout below
            // makes it as wide as the screen and as tall as its content.
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    abstract fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initView(savedInstanceState: Bundle?)
}
