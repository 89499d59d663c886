/*
 * Base for material bottom sheets. A subclass returns its binding from getViewDataBinding, whose
 * root becomes the sheet content, and sets the views up in initView. The sheet container's
 * background is cleared before that, so the subclass layout's own shape shows.
 */
package com.galrodex.zaldador.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗（BottomSheet）基类：子类提供绑定并在 initView 中初始化界面。
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The theme the sheet dialog is built with.
     */
    override fun getTheme(): Int = R.style.BottomSheetStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getViewDataBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's own white background would show behind rounded layouts.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        // Runs after the sheet background change, so the subclass sees the final container.
        initView(savedInstanceState)
    }

    abstract fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initView(savedInstanceState: Bundle?)
}
