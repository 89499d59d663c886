/*
 * Binds each server topic to a list row, showing the topic text and a tag badge chosen from the
 * item's tag value.
 */
package com.galrodex.zaldador.ui.circle.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.TopicType
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

class PubAddTopicAdapter : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(R.layout.item_pub_add_topic){
    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        holder.setText(R.id.tv_topic, item.topic)
        // If the layout has no tag icon view, no badge is set.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_topic_tag)?.let {
            // Only three tag values get a badge. Any other tag hides the icon, so a recycled row
            // never keeps the badge of the item it showed before.
            when (item.tag) {
                TopicType.TOPIC_NEW.value -> {
                    it.setImageResource(R.drawable.ic_topic_new)
                    it.visible()
                }
                TopicType.TOPIC_POPULARITY.value -> {
                    it.setImageResource(R.drawable.ic_topic_popularity)
                    it.visible()
                }
                TopicType.TOPIC_ACTIVITY.value -> {
                    it.setImageResource(R.drawable.ic_topic_activity)
                    it.visible()
                }
                else -> {
                    it.gone()
                }
            }
        }
    }
}
