/*
 * A bare PopupWindow exposing a nullable callback that receives a UserMore.
 */
package com.galrodex.zaldador.widget.popup

import android.widget.PopupWindow
import com.galrodex.model.bean.UserMore

class ChatUserMorePw : PopupWindow() {

    var callBackListener: CallBackListener? = null

    interface CallBackListener {
        fun onCallBack(userMore: UserMore)
    }
}
