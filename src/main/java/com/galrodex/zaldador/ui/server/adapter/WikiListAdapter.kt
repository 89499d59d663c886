/*
 * Binds each WikiItem and the current keyWords into a WikiSearchResultCard. In horizontal mode it
 * also fixes the card width at 230dp and sets margins to give the strip 16dp edges and 10dp gaps.
 */
package com.galrodex.zaldador.ui.server.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.WikiSearchResultCard
import com.galrodex.model.bean.WikiItem
import com.galrodex.mvvm.util.ZHScreenUtils

class WikiListAdapter(val isHorizontal: Boolean = false) :
    BaseQuickAdapter<WikiItem, BaseViewHolder>(R.layout.item_wiki), LoadMoreModule {

    /**
     * Read at bind time, so a change affects only rows bound afterwards.
     */
    var keyWords = ""

    public override fun convert(holder: BaseViewHolder, item: WikiItem) {
        val card = holder.getViewOrNull<WikiSearchResultCard>(R.id.wiki_card)
        if (card != null) {
            card.bindData(item, keyWords)
            if (isHorizontal) {
                card.layoutParams.apply {
                    width = ZHScreenUtils.dpToPx(230f)
                }.let { p ->
                    (p as? RecyclerView.LayoutParams)?.apply {
                        // With three items, position 0 gets a left margin of 16 and a right margin
                        // of 0, position 1 gets 10 and 0, and position 2 gets 10 and 16. A single
                        // item gets 16 on both sides.
                        leftMargin = ZHScreenUtils.dpToPx(if (holder.absoluteAdapterPosition == 0) 16f else 10f)
                        rightMargin = ZHScreenUtils.dpToPx(if (holder.absoluteAdapterPosition == data.size - 1) 16f else 0f)
                    }
                    // Assigning the params again makes the view lay out with the new width and
                    // margins.
                    card.layoutParams = p
                }

            }
        }
    }
}
