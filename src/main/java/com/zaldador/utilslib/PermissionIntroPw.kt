/*
 * Full-screen popup that shows a permission title and explanation. The layout is inflated and its
 * views are found once in init. show fills in the texts and centres the popup, and a tap on the
 * root layout dismisses it.
 */
package com.zaldador.utilslib

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class PermissionIntroPw(val context: Context) :
    PopupWindow(context) {
    var popupView: View? = null
    private var titleView: TextView? = null
    private var contentTextView: TextView? = null
    private var rootLayout: FrameLayout? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        popupView = LayoutInflater.from(context).inflate(
            R.layout.pw_permission_intro,
            null
        )
        // MATCH_PARENT for both sizes together with an empty ColorDrawable background makes the
        // popup cover the whole window.
        contentView = popupView
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable())
        // Focusable, so the popup takes touches and key events while it is shown.
        isFocusable = true
        isOutsideTouchable = false
        titleView = popupView?.findViewById(R.id.tv_permission_intro_title)
        contentTextView = popupView?.findViewById(R.id.tv_permission_intro_content)
        rootLayout = popupView?.findViewById(R.id.fl_permission_root_layout)
        // A tap anywhere on the root layout closes the popup.
        rootLayout?.setOnClickListener {
            dismiss()
        }
    }

    fun show(parent: View, title: String, content: String) {
        // With a context that is not an Activity, show does nothing.
        if (context is Activity) {
            val isFinishing = (context as Activity).isFinishing
            val isDestroyed = (context as Activity).isDestroyed
            if (!isFinishing && !isDestroyed && !isShowing) {
                titleView?.text = title
                contentTextView?.text = content
                showAtLocation(parent, Gravity.CENTER, 0, 0)
            }
        }
    }

}
