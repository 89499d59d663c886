package com.galrodex.zaldador.ui.server.leftPanel

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ChannelV2

/**
 * The channels of one category in the circle content list. A folded category shows no channel.
 * isGrouped is false for the ungrouped bucket, which has no header and so can never be folded.
 */
class ServiceChannelListAdapter(private val isGrouped: Boolean) :
    BaseQuickAdapter<ChannelV2, BaseViewHolder>(R.layout.item_service_channel_list) {

    private var mIsFold = false
    private var mSelectChannelId: String? = ""

    fun setFold(isFold: Boolean) {
        val fold = isGrouped && isFold
        if (mIsFold != fold) {
            mIsFold = fold
            notifyDataSetChanged()
        }
    }

    fun setSelectChannelId(selectChannelId: String?) {
        if (mSelectChannelId != selectChannelId) {
            mSelectChannelId = selectChannelId
            notifyDataSetChanged()
        }
    }

    override fun getDefItemCount(): Int {
        return if (mIsFold) 0 else super.getDefItemCount()
    }

    override fun convert(holder: BaseViewHolder, item: ChannelV2) {
        holder.setImageResource(R.id.iv_channel_icon, item.getChannelDisplayIcon())
        holder.setText(R.id.tv_channel_name, item.name)
        val tvName = holder.getView<TextView>(R.id.tv_channel_name)
        tvName.setTextColor(
            ContextCompat.getColor(
                tvName.context,
                if (item.id == mSelectChannelId) R.color.main_color else R.color.txt_main
            )
        )
        // A draft is shown in place of the last message.
        val draftText = item.draft?.draftText
        holder.setText(R.id.tv_last_msg, if (!draftText.isNullOrEmpty()) draftText else item.lastMessageContent ?: "")
        holder.setGone(R.id.tv_last_msg, draftText.isNullOrEmpty() && item.lastMessageContent.isNullOrEmpty())
        holder.setGone(R.id.tv_un_read_num, item.unReadNum <= 0)
        holder.setText(R.id.tv_un_read_num, if (item.unReadNum > 99) "99+" else item.unReadNum.toString())
    }
}
