package com.galrodex.zaldador.widget.popup

import android.view.View
import com.galrodex.model.bean.UserMore

/**
 * Reports the chosen UserMore through the popup's callback, then closes it; both lateinit fields
 * must be set before any click, or access throws.
 */
class ChatUserMoreClickListener : View.OnClickListener {
    lateinit var userMore: UserMore
    lateinit var popWindow: ChatUserMorePw

    override fun onClick(v: View?) {
        popWindow.callBackListener?.onCallBack(userMore)
        popWindow.dismiss()
    }

}
