/*
 * Base for dialogs shown in the middle of the screen. The binding passed to the constructor
 * becomes the content view in onCreate, and the window is given full width, content height and a
 * clear background. Only then is the subclass's setupContent called.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

/**
 * 通用中间样式弹窗
 */
abstract class CenterAlertDialog<T : ViewDataBinding>(context: Context, val binding: T) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.apply {
            // 设置Window位置和大小
            setGravity(Gravity.CENTER)
            // A transparent window background lets the layout's own background show.
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        // 内容
        setupContent(binding, this)
    }

    /**
     * Called once from onCreate after the window is set up, with the same binding and this dialog,
     * so subclasses can fill views and dismiss.
     */
    abstract fun setupContent(dataBinding: T, dialog: Dialog);
}
