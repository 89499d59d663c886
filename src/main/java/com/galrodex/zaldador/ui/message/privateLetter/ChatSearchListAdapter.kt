/*
 * Binds a conversation search result row: an avatar from the conversation's first icon URL and a
 * title with the current search keywords highlighted.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.highlightKeywords
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.imkit.DodConversationItem

class ChatSearchListAdapter(data: ArrayList<DodConversationItem>) :
	BaseQuickAdapter<DodConversationItem, BaseViewHolder>(R.layout.item_chat_search_list, data) {
	/**
	 * Must be set before the list is bound; rows bound later use whatever value is current.
	 */
	var keyWords = ""
	override fun convert(holder: BaseViewHolder, item: DodConversationItem) {
		// Only the first icon URL is shown; with a null or empty list the default avatar is shown.
		holder.setImageResource(R.id.siv_avatar, R.drawable.ic_im_avatar_default)
		item.iconUrlList?.run {
			if (size > 0) {
				loadImage(this[0].toString(), holder.getView<ImageView>(R.id.siv_avatar), R.drawable.ic_im_avatar_default, R.drawable.ic_im_avatar_default)
			}
		}
		holder.setText(R.id.tv_title, item.title)
		holder.getViewOrNull<TextView>(R.id.tv_title)?.apply { highlightKeywords(keyWords) }
    }
}
