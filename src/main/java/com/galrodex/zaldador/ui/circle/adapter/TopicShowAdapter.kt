/*
 * Binds server topics to rows with their text and a close icon that shows only when the adapter
 * was built as editable.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerTopicBean

class TopicShowAdapter(val editable : Boolean) : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_topic_show){
    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        holder.setText(R.id.tv_topic, item.topic)
        // Visibility is set on every bind in both states, so a recycled row never keeps a stale
        // close icon.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_topic_close)?.visibility = if(editable) View.VISIBLE else View.GONE
    }
}
