/*
 * Shows a vertical list of categories, each row holding a nested vertical list of its channels,
 * and passes a tap on any channel to the one listener set through setOnChannelClickListener. The
 * listener is read only when a tap happens, so it can be set before or after the rows bind.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV3

/**
 * @desc : 频道消息通知分类列表adapter
 */
class MsgNotifyCategoryListAdapter :
    BaseQuickAdapter<CategoryV3, BaseViewHolder>(R.layout.item_msg_notify_category_list) {

    /**
     * Stays null until setOnChannelClickListener is called. While it is null, channel taps do
     * nothing.
     */
    private var mOnChannelClickListener: OnChannelClickListener? = null

    interface OnChannelClickListener {
        fun onChannelClick(cateGoryId: String?, channelId: String?, channelName: String?, msgTip: Int?)
    }

    fun setOnChannelClickListener(listener: OnChannelClickListener) {
        mOnChannelClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: CategoryV3) {
        holder.itemView.tag = item
        // runCatching swallows any exception thrown during the bind. A failing row is left partly
        // bound instead of crashing the list.
        runCatching {
            // The name is hidden when the category id is empty. The divider is hidden only on the
            // row whose layoutPosition equals data.size - 1 + footerLayoutCount. For example, with
            // 3 categories and no header or footer, that is the row at position 2.
            holder.setText(R.id.tv_category_name, item.name)
                .setGone(R.id.tv_category_name, TextUtils.isEmpty(item.id))
                .setGone(R.id.view_divider, data.size - 1 + footerLayoutCount == holder.layoutPosition)
            val mChannelListRV: RecyclerView = holder.getView(R.id.rv_channel_list)
            // Every bind creates a new inner adapter and layout manager. These replace whatever a
            // recycled row held before.
            val mChannelListAdapter = MsgNotifyChannelListAdapter()
            mChannelListRV.layoutManager = LinearLayoutManager(mChannelListRV.context, RecyclerView.VERTICAL, false)
            mChannelListRV.adapter = mChannelListAdapter
            // 渲染频道列表
            mChannelListAdapter.setNewInstance(item.channels)
            // Channel id, name and msg_tip are looked up by the tapped position, so an
            // out-of-range position passes nulls. The category id comes from the row's captured
            // item.
            mChannelListAdapter.setOnItemClickListener { _, _, position ->
                mOnChannelClickListener?.onChannelClick(item.id, mChannelListAdapter.getItemOrNull(position)?.id,
                    mChannelListAdapter.getItemOrNull(position)?.name, mChannelListAdapter.getItemOrNull(position)?.msg_tip)
            }
        }
    }
}
