/*
 * Turns each ServerTopicBean into a banner row: a title with a leading hot icon and a trailing
 * badge picked from the topic tag, a line with participant and activity counts, and a cover image.
 * The quick-adapter base calls convert once for each bound row of the list passed to the
 * constructor, and LoadMoreModule lets that list grow by paging.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.TopicType
import com.galrodex.mvvm.ext.view.setTextWithStartIcon

class BannerHotTopicAdapter(data: ArrayList<ServerTopicBean>) : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(
    R.layout.item_banner_hot_topic_item, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.setTextWithStartIcon(
            R.drawable.ic_hot_topic_icon,
            item.topic ?: "")
        // A tag that matches none of the three TopicType values yields null, which clears any
        // badge left on a recycled row.
        val drawable = when (item.tag) {
            TopicType.TOPIC_NEW.value -> context.getDrawable(R.drawable.ic_topic_new)
            TopicType.TOPIC_POPULARITY.value -> context.getDrawable(R.drawable.ic_topic_popularity)
            TopicType.TOPIC_ACTIVITY.value -> context.getDrawable(R.drawable.ic_topic_activity)
            else -> null
        }
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawable, null
        )
        // Missing counts show as 0.
        holder.setText(R.id.tv_des, "${item.total_participate ?: 0}人在讨论  ${item.total_activity ?: 0}条动态")
        loadImage(item.topic_cover, holder.getView<ImageView>(R.id.siv_avatar))
    }
}
