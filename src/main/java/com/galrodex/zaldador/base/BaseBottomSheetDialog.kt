/*
 * Base bottom-sheet dialog using the BottomSheetStyle theme. onCreate sets the content to the root
 * of the subclass's binding and makes the sheet container transparent. It then calls initView, so
 * subclasses set up their views only after the content is attached.
 */
package com.galrodex.zaldador.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 底部弹窗
 *
 */
abstract class BaseBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        setContentView(getViewDataBinding(inflater).root)
        // design_bottom_sheet is the Material sheet container, so the layout's own background
        // shows instead of the container's.
        window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        initView(savedInstanceState)
    }

    abstract fun getViewDataBinding(inflater: LayoutInflater): ViewDataBinding

    abstract fun initView(savedInstanceState: Bundle?)
}
