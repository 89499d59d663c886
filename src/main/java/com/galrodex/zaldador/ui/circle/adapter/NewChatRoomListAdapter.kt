package com.galrodex.zaldador.ui.circle.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWithMax
import com.galrodex.zaldador.ext.formatCountWithSuffix
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.setSpannableText
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.MsgTip
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog

class NewChatRoomListAdapter : BaseQuickAdapter<ChannelV2, BaseViewHolder>(R.layout.item_new_chat_room, null) {

    /**
     * Nullable, and only true lets unread badges appear. False and null both hide them.
     */
    private var isJoinCircle: Boolean? = false

    fun setCircleData(
        list: List<ChannelV2>?,
        isJoinCircle: Boolean? = false
    ) {
        // The flag is stored before setList so the rows bound by setList already see it.
        this.isJoinCircle = isJoinCircle
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: ChannelV2) {
        holder.itemView.tag = item
        val unReadAllNum = item.unReadNum
        val unReadAtNum = item.unReadATNum
        // Any exception thrown while binding is dropped. The row then keeps whatever was set
        // before the failure.
        runCatching {
            val msgTip = item.msg_tip
            val tvUnRead = holder.getView<TextView>(R.id.tv_msg_count)
            val tvContent = holder.getView<TextView>(R.id.tv_channel_desc)
            var strContent = ""
            holder.getView<TextView>(R.id.tv_channel_title).text = item.name
            val chattingCount = item.chatting_count

            if (chattingCount > 0) {
                holder.setGone(R.id.tv_chating_num, false)
                val chatingTips = context.getString(R.string.txt_chating_tip)
                holder.setText(R.id.tv_chating_num, String.format(chatingTips, chattingCount.toString()))
            } else {
                holder.setGone(R.id.tv_chating_num, true)
            }

            if (isJoinCircle == true) {
                // Visibility is decided here first, but the msg_tip switch below can still force
                // the badge to GONE.
                tvUnRead.visibility = if (unReadAllNum > 0 || unReadAtNum > 0) View.VISIBLE else View.GONE
            } else {
                tvUnRead.visibility = View.GONE
            }

            // 99 is passed as the cap to both count formatters.
            val unReadMax = 99
            when (msgTip) {
                MsgTip.ALL.type -> {
                    tvUnRead.background = context.getDrawable(R.drawable.dot_red)
                    tvUnRead.text = formatCountWithMax(unReadAllNum, unReadMax, "", true)
                }
                MsgTip.AT.type -> {
                    // In AT mode, a mention shows the red dot with the mention count. Otherwise
                    // the secondary dot shows the total unread count.
                    tvUnRead.background = if (unReadAtNum > 0) context.getDrawable(R.drawable.dot_red) else context.getDrawable(R.drawable.dot_second)
                    tvUnRead.text = if (unReadAtNum > 0) formatCountWithSuffix(unReadAtNum, unReadMax, null, true) else formatCountWithMax(unReadAllNum, unReadMax, "", true)
                }
                else -> {
                    tvUnRead.visibility = View.GONE
                }
            }

            // INVISIBLE keeps the description's space in the row. Only text channels, link
            // channels with an overview and circle channels make it visible again.
            tvContent.visibility = View.INVISIBLE
            val chatType = item.type
            if (chatType == ChannelType.TEXT.type) {
                tvContent.visibility = View.VISIBLE
                strContent = ""
                val draft = item.draft
                if (draft != null) {
                    val gson = Gson()
                    // The raw draft text is the fallback when it does not parse as JSON. A parsed
                    // map replaces it with its "content" entry.
                    strContent = draft.draftText
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val draftMap = gson.fromJson(draft.draftText, HashMap::class.java) as Map<String, String>?
                        if (draftMap != null) {
                            strContent = draftMap["content"]!!
                        }
                    } catch (e: JsonSyntaxException) {
                        TUIConversationLog.e("HomeChatRoomListAdapter", " getDraftJsonMap error ")
                    }
                }
                tvContent.visibility = View.VISIBLE
                //have draft
                if (draft != null) {
                    // The "drafts" prefix is coloured red, and the time shown is the draft's time
                    // rather than the last message's.
                    val draftStrings = context.getString(R.string.drafts)
                    tvContent.setSpannableText(
                        draftStrings + strContent,
                        draftStrings,
                        R.color.red_color_FF5050
                    )
                    holder.setText(R.id.tv_chat_time,
                        DateTimeUtil.getMsgConversationListTimeFormatText(draft.draftTime))
                    //no draft
                } else if (TextUtils.isEmpty(item.lastMessageContent)) {
                    tvContent.text =
                        if (isLoggedIn()) context.getString(R.string.this_is_channel_start) else context.getString(R.string.this_is_channel_start_no_login)
                    //have last msg content
                } else {
                    // The last message is parsed as HTML first, then emoji are substituted at size
                    // 16.
                    tvContent.text = FaceManager.handlerEmojiText(Html.fromHtml(item.lastMessageContent), 16)
                    holder.setText(R.id.tv_chat_time,
                        DateTimeUtil.getMsgConversationListTimeFormatText(item.lastMessageTime))
                }

                // This runs after the draft and last-message branches, so a pending mention
                // overrides both. It shows the mention prefix plus the last message, even when a
                // draft exists.
                if (item.unReadATNum > 0) {
                    val atString = context.getString(R.string.some_one_at_you)
                    val lastMsgContent = atString + item.lastMessageContent
                    tvContent.setSpannableText(lastMsgContent, atString, R.color.red_color_FF5050)
                }
            } else if (chatType == ChannelType.LINK.type) {
                // A null or blank overview leaves the description invisible.
                if (item.overview != null && !item.overview!!.isBlank()) {
                    tvContent.text = item.overview
                    tvContent.visibility = View.VISIBLE
                }
            } else if (chatType == ChannelType.CIRCLE.type) {
                val circleChannelActivity = item.circle_channel_activity
                // This gives "name publish_updates：content" when the activity has a non-blank
                // name. Otherwise it gives the no-dynamic text.
                tvContent.text = if (circleChannelActivity == null) context.getString(R.string.no_publish_dynamic) else if (circleChannelActivity.name == null || circleChannelActivity.name?.isBlank() == true) context.getString(R.string.no_publish_dynamic) else item.circle_channel_activity?.name.toString() + " " + context.getString(
                    R.string.publish_updates) + "：" + item.circle_channel_activity?.content
                tvContent.visibility = View.VISIBLE
            }

            holder.setImageResource(R.id.iv_channel_type, item.getSvgChannelDisplayIcon())
        }
    }

}
