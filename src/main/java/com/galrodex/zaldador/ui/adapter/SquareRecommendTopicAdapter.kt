/*
 * Shows activity posts as rows of title, author avatar and like count in a RecyclerView that
 * scrolls as an endless loop. getItemCount reports a huge count whenever there are two or more
 * posts, and onBindViewHolder maps each adapter position back onto mList by modulo. Nothing here
 * calls a notify method, so whoever changes mList or reassigns it must refresh the adapter.
 */
package com.galrodex.zaldador.ui.adapter

import com.galrodex.zaldador.ext.formatLikeCount
import com.galrodex.zaldador.ext.loadAvatar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.MineActivity
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class SquareRecommendTopicAdapter :
    RecyclerView.Adapter<SquareRecommendTopicAdapter.SquareRecommendTopicViewHolder>() {
    var mList = mutableListOf<MineActivity>()

    /**
     * Receives the tapped post, the row view and the raw adapter position, which can be far beyond
     * mList.size; take it modulo the list size to get the list index.
     */
    var clickItemListener: ((MineActivity, View, Int) -> Unit)? = null

    /**
     * With 0 posts the list is empty, with 1 post there is exactly one row and no looping, and
     * with 2 or more the count is Integer.MAX_VALUE so scrolling seldom reaches an end.
     */
    override fun getItemCount(): Int {
        // 实现无限轮播的关键：返回一个很大的数字
        return if (mList.isEmpty()) {
            0
        } else if (mList.size > 1) {
            Integer.MAX_VALUE
        } else {
            mList.size
        }
    }

    override fun onBindViewHolder(holder: SquareRecommendTopicViewHolder, position: Int) {
        // 应用取模运算，计算出真实的数据索引
        val realPosition = position % mList.size
        val item = mList[realPosition]
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SquareRecommendTopicViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_square_recommend_topic, parent, false)
        return SquareRecommendTopicViewHolder(view)
    }

    inner class SquareRecommendTopicViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var ll_root: LinearLayout = itemView.findViewById(R.id.ll_root)
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
        var txt_dynamic_like: TextView = itemView.findViewById(R.id.txt_dynamic_like)
        var siv_avatar: ShapeableImageView = itemView.findViewById(R.id.siv_avatar)

        fun bindData(item: MineActivity, position: Int) {
            // Uses the title, falls back to the content when the title is empty, and ends up as an
            // empty string when both are empty.
            val title =
                if (TextUtils.isEmpty(item.title)) {
                    if (TextUtils.isEmpty(item.content)) {
                        ""
                    } else {
                        item.content
                    }
                } else {
                    item.title
                }
            var content = ""
            // When there is no text, a picture or video post shows a bracketed type label; any
            // other media type leaves the row with empty text.
            if (TextUtils.isEmpty(title)) {
                if (item.media_type != null && item.media_type!! == DynamicType.DYNAMIC_WITH_PICTURE.status) {
                    content = "[图片]"
                } else if (item.media_type != null && item.media_type!! == DynamicType.DYNAMIC_WITH_VIDEO.status) {
                    content = "[视频]"
                }
            } else {
                content = title!!
            }
            txt_title.text = FaceManager.handlerEmojiText(content)
            loadAvatar(item.user?.avatar, siv_avatar)
            val likes = item.like_count
            // A like count that is null or zero is shown as "0" instead of going through
            // formatLikeCount.
            txt_dynamic_like.text = if (likes != null && likes != 0L) {
                formatLikeCount(likes)
            } else {
                "0"
            }
            ll_root.setOnClickListener {
                clickItemListener?.invoke(item, itemView, position)
            }
        }
    }
}
