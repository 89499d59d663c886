package com.galrodex.model.bean

import androidx.annotation.DrawableRes
import com.galrodex.zaldador.R
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo
import java.io.Serializable
import java.util.ArrayList

data class ChannelV2(
    val id: String,
    val name: String,
    val group_id: String?,
    var msg_tip: Int,
    var circle_channel_id: String?,
    var circle_channel_activity: CircleChannelActivity?,
    var overview: String?,
    var url_type: Int?,
    ) : Serializable {
    /**
     * Everything declared in this body is left out of the data-class equals, hashCode and copy.
     * Channels differing only in unread counts, last message or draft compare equal, and copy()
     * resets these to defaults.
     */
    var lastMessageContent: String? = ""
    var lastMsgExtra: String? = ""
        get() = field ?: ""
    var lastMessageTime: Long = 0
    var lastMsgUserName: String? = ""
    var lastMsgIsSelf = false
    var unReadNum = 0
    var unReadATNum = 0
    var type = ChannelType.DEFAULT.type
    var view_mode = ViewMode.ALL_CAN_SEE.type
    var chatting_user_id: ArrayList<String>? = null
    var chatting_count : Int = 0
    var url =""
    var lastMsgStatus = 0
    var isTipMsg = false
    var draft: DraftInfo? = null

    /**
     * Keep this in step with getChannelDisplayIcon. Only TEXT and LINK have a locked variant for
     * SOME_CAN_SEE, and unknown types fall back to the text icon.
     */
    @DrawableRes
    fun getSvgChannelDisplayIcon(): Int {
        return when (type) {
            ChannelType.TEXT.type -> {
                if (view_mode == ViewMode.SOME_CAN_SEE.type) {
                    R.drawable.ic_new_type_text_lock
                } else {
                    R.drawable.ic_new_type_chat_text
                }
            }

            ChannelType.LINK.type -> {
                if (view_mode == ViewMode.SOME_CAN_SEE.type) {
                    R.drawable.ic_new_type_link_lock
                } else {
                    R.drawable.ic_new_type_link
                }
            }

            ChannelType.CIRCLE.type -> {
                R.drawable.ic_new_type_circle
            }

            else -> {
                R.drawable.ic_new_type_chat_text
            }
        }
    }

    @DrawableRes
    fun getChannelDisplayIcon(): Int {
        return when (type) {
            ChannelType.TEXT.type -> {
                if (view_mode == ViewMode.SOME_CAN_SEE.type) {
                    R.drawable.ic_type_text_lock
                } else {
                    R.drawable.ic_type_text
                }
            }

            ChannelType.LINK.type -> {
                if (view_mode == ViewMode.SOME_CAN_SEE.type) {
                    R.drawable.ic_type_link_lock
                } else {
                    R.drawable.ic_type_link
                }
            }

            ChannelType.CIRCLE.type -> {
                R.drawable.ic_type_circle
            }

            else -> {
                R.drawable.ic_type_text
            }
        }
    }
}
