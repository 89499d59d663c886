/*
 * Binds one row of the pageable hot topic list. The title gets a leading hot icon and a trailing
 * badge chosen by the topic's tag. The row also shows participant and post counts, the description
 * and the cover image. LoadMoreModule adds the adapter's load-more support.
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
import com.galrodex.mvvm.ext.view.setTextWithIcon

/** Hot topic list adapter. */
class HotTopicListAdapter(
    data: ArrayList<ServerTopicBean>
) : BaseQuickAdapter<ServerTopicBean, BaseViewHolder>(
    R.layout.item_hot_topic_list_item,
    data
),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServerTopicBean) {
        //region Topic Title
        val title = holder.getView<TextView>(R.id.tv_title)
        title.setTextWithIcon(R.drawable.ic_hot_topic_icon, item.topic ?: "")

        // Only the three TopicType values map to a badge; any other tag, including null, gives no
        // drawable.
        val topicImg = when (item.tag) {
            TopicType.TOPIC_NEW.value -> {
                context.getDrawable(R.drawable.ic_topic_new)
            }
            TopicType.TOPIC_POPULARITY.value -> {
                context.getDrawable(R.drawable.ic_topic_popularity)
            }
            TopicType.TOPIC_ACTIVITY.value -> {
                context.getDrawable(R.drawable.ic_topic_activity)
            }
            else -> {
                null
            }
        }
        // Setting the end drawable on every bind, null included, stops a recycled row from keeping
        // a badge from another topic.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, topicImg, null)


        //endregion

        //region tv_comment_and_dy
        val topicDes = "${item.total_participate ?: 0}人在讨论  ${item.total_activity ?: 0}条动态"
        holder.setText(R.id.tv_comment_and_dy, topicDes)
        //endregion

        //region tv_des
        holder.setText(R.id.tv_des, item.desc)
        //endregion

        //region siv_avatar
        val siAvatar = holder.getView<ImageView>(R.id.siv_avatar)
        // The cover is loaded on every bind, so a recycled row always gets this topic's image.
        loadImage(item.topic_cover, siAvatar)
        //endregion
    }
}
