/*
 * A bare popup window declaring an empty SelectItemListener interface.
 */
package com.galrodex.zaldador.widget.popup

import android.widget.PopupWindow

/**
 * 邮件绑定信息弹窗
 */
class EmailBindInfoPw : PopupWindow() {
    interface SelectItemListener {

    }
}
