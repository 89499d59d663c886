package com.galrodex.zaldador.ui.server.leftPanel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

/**
 * Horizontal row of recommended phrases in a private chat; tapping one sends it.
 */
class RecommendPhraseAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommend_phrase) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_phrase, item)
    }
}
