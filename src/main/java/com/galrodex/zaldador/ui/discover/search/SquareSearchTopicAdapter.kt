/*
 * Binds one ServerTopicBean per list row: the topic name goes into tv_nickname and is highlighted
 * with keyWords, tv_desc gets a string resource filled with the activity and visit counts, and the
 * topic cover loads into siv_avatar.
 */
package com.galrodex.zaldador.ui.discover.search

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.highlightKeywords
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerTopicBean

class SquareSearchTopicAdapter :
    BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_sq_search_topic),
    LoadMoreModule {
    var keyWords = ""

    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        with(holder) {
            setText(R.id.tv_nickname, item.topic)
            // Null counts become 0 before formatting, and the formatted text goes through
            // Html.fromHtml, so markup in the resource string is rendered as styled text.
            setText(
                R.id.tv_desc,
                Html.fromHtml(
                    String.format(
                        holder.itemView.context.getString(R.string.txt_topic_no_visit_no),
                        (item.total_activity ?: 0).toString(),
                        (item.visit_count ?: 0).toString()
                    )
                )
            )
            // Runs after the name is set so the highlight is not overwritten.
            holder.getViewOrNull<TextView>(R.id.tv_nickname)?.highlightKeywords(keyWords)
            loadImage(
                item.topic_cover,
                getView<ImageView>(R.id.siv_avatar)
            )
        }
    }
}
