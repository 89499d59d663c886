/*
 * Shows each ServerTopicBean's topic text in an item_topic row, and adjusts margins so that only
 * the first row is inset.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.mvvm.util.ZHScreenUtils

class TopicAdapter : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_topic) {

    public override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        holder.setText(R.id.tv_topic, item.topic)
        val llTopic = holder.getView<LinearLayout>(R.id.ll_topic)
        val params = llTopic.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            // Only position 0 gets a 10dp left margin; every other row is set back to zero,
            // because a reused holder keeps its old margin. If the params are not FrameLayout
            // params, the margins are left alone.
            if (holder.bindingAdapterPosition == 0) {
                params.setMargins(ZHScreenUtils.dpToPx(10f), 0, 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
        }
    }
}
