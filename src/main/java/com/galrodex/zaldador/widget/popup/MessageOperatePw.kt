/*
 * Handles taps on a conversation action popup: tapping the root closes it, and delete closes it
 * then reports the stored position and conversation to OnMsgListener.
 */
package com.galrodex.zaldador.widget.popup

import android.view.View
import android.widget.PopupWindow
import com.galrodex.zaldador.R
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

class MessageOperatePw : PopupWindow(), View.OnClickListener {
    var conversation: ConversationInfo? = null
    /**
     * Defaults to 0; sent unchanged with each delete callback.
     */
    var position = 0
    private var msgListener: OnMsgListener? = null

    /**
     * Delete dismisses before notifying; when conversation is null nothing is reported.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.root_view) {
            dismiss()
        } else if (v?.id == R.id.tv_delete_chat) {
            dismiss()
            conversation?.let { msgListener?.onMessageOperate(position, it) }
        }
    }

    fun setOnNoticeListener(msgListener: OnMsgListener) {
        this.msgListener = msgListener
    }

    interface OnMsgListener {
        fun onMessageOperate(position: Int, conversation: ConversationInfo)
    }
}
