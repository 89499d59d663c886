/*
 * Binds one PlayTogetherItem per list row: name, description and popularity fill the text views,
 * the cover loads into siv_avatar, and the name is highlighted with keyWords, which
 * SquareSearchMiniGameListFragment sets when its keyword changes.
 */
package com.galrodex.zaldador.ui.discover.search

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.highlightKeywords
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.PlayTogetherItem

class SquareSearchMiniGameAdapter :
    BaseQuickAdapter<PlayTogetherItem, BaseViewHolder>(R.layout.item_sq_search_mimi_game),
    LoadMoreModule {
    var keyWords = ""

    override fun convert(holder: BaseViewHolder, item: PlayTogetherItem) {
        with(holder) {
            setText(R.id.tv_nickname, item.name)
            setText(R.id.tv_desc, item.description)
            // A null popularity is shown as 0.
            setText(R.id.tv_popularity, (item.popularity?: 0).toString())
            // Highlighting runs after the name is set, because a later setText would replace the
            // highlighted text.
            holder.getViewOrNull<TextView>(R.id.tv_nickname)?.highlightKeywords(keyWords)
            loadImage(
                item.cover_url,
                getView<ImageView>(R.id.siv_avatar)
            )
        }
    }
}
