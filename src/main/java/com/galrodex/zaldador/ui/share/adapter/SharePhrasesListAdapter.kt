/*
 * Builds a multi-type share list of title rows, single-member rows and one horizontal group strip,
 * choosing the layout from each row's display type. The shared showOrHideGroup flag sets the title
 * arrow and whether the group strip is visible. The showOrHideGroup(position) method flips that
 * flag and rebinds the affected rows. Clicks on members inside the strip go out through
 * groupItemClickListener.
 */
package com.galrodex.zaldador.ui.share.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.ConfigConstants
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.SharePhrasesChatInfo
import com.galrodex.model.bean.SharePhrasesChatItem
import com.galrodex.model.bean.SharePhrasesDisplayType

class SharePhrasesListAdapter : BaseMultiItemQuickAdapter<SharePhrasesChatInfo, BaseViewHolder>() {
    /**
     * DEFAULT and DISPLAY_TYPE_CUR_CHAT share one member layout, so both are bound by the else
     * branch of convert.
     */
    init {
        addItemType(SharePhrasesDisplayType.DEFAULT.value, R.layout.item_dy_share_phrases_member)
        addItemType(SharePhrasesDisplayType.DISPLAY_TYPE_CUR_CHAT.value, R.layout.item_dy_share_phrases_member)
        addItemType(SharePhrasesDisplayType.DISPLAY_TYPE_GROUP_CHAT.value, R.layout.item_dy_share_phrases_member_group)
        addItemType(SharePhrasesDisplayType.DISPLAY_TYPE_TITLE.value, R.layout.item_dy_share_phrases_member_title)
    }
    /**
     * This flag is read by every bind of title and group rows, so it must change before those rows
     * are rebound.
     */
    var showOrHideGroup: Boolean = true

    private fun convertGroupChatView(holder: BaseViewHolder, item: SharePhrasesChatInfo) {
        val groupRecyclerView = holder.getView<RecyclerView>(R.id.rvGroupMember)
        groupRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // viewHolder is hidden while the group is expanded and shown while it is collapsed, which
        // is the opposite of the RecyclerView below.
        holder.setGone(R.id.viewHolder, showOrHideGroup)
        if (!showOrHideGroup) {
            groupRecyclerView.visibility = View.GONE
        } else {
            groupRecyclerView.visibility = View.VISIBLE
        }
        // A new child adapter and click listener are made on every bind, so the strip always
        // reflects the current groupChat list.
        val groupListAdapter = SharePhrasesGroupListAdapter()
        groupRecyclerView.adapter = groupListAdapter
        // The safe cast skips any entry that is not a SharePhrasesChatItem, and a null listener
        // means the click does nothing.
        groupListAdapter.setOnItemClickListener { adapter, _, position ->
            val it = adapter.data[position] as? SharePhrasesChatItem
            it?.let { item -> groupItemClickListener?.invoke(item) }
        }

        groupListAdapter.setList(item.groupChat)
    }

    /**
     * Set this before rows are bound, because each group bind reads it when the listener fires.
     */
    var groupItemClickListener: ((SharePhrasesChatItem) -> Unit)? = null

    // Toggles the group section and refreshes the title row plus the following group row, if any
    fun showOrHideGroup(position: Int) {
        showOrHideGroup = !showOrHideGroup
        // getItemOrNull returns null past the end, so a title in the last row counts as having no
        // group row after it.
        val nextItem = getItemOrNull(position + 1)
        val nextTask = nextItem?.isGroup ?: false
        // For example, a title at position 3 with a group row at 4 rebinds positions 3 and 4;
        // otherwise only position 3 is rebound.
        notifyItemRangeChanged(position, if (nextTask) 2 else 1)
    }

    override fun convert(holder: BaseViewHolder, item: SharePhrasesChatInfo) {
        // Rows are told apart by view type, not by the fields of the item.
        when (holder.itemViewType) {
            SharePhrasesDisplayType.DISPLAY_TYPE_GROUP_CHAT.value -> {
                convertGroupChatView(holder, item)
            }

            SharePhrasesDisplayType.DISPLAY_TYPE_TITLE.value -> {
                // The arrow is hidden only when isGroup is false; when isGroup is null the arrow
                // is still shown.
                holder.setGone(R.id.ivArrow, item.isGroup == false)
                holder.setImageResource(R.id.ivArrow,
                    if (showOrHideGroup) R.drawable.ic_bind_more_up else R.drawable.ic_bind_more_down)
                holder.setText(R.id.tvTitle, item.name)
            }

            else -> {
                // A member row with no nested item is left unbound.
                val item = item.item
                item ?: return
                holder.setText(R.id.tv_nickname, item.name)
                    .setImageResource(R.id.iv_status,
                        if (ConfigConstants.configMap.containsKey(item.id)) R.drawable.cb_select else R.drawable.cb_unselect)
                loadAvatar(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
            }
        }
    }
}
