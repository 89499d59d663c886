/*
 * Feeds activity posts into a scrolling marquee view, one inflated row per post, each showing a
 * title, an author avatar and a like count. createView only inflates the row, and updateView fills
 * it in for a given position and attaches the tap handler. The tap callback receives only that
 * position, so the caller looks the post up again in its own list.
 */
package com.galrodex.zaldador.ui.adapter

import com.galrodex.zaldador.ext.formatLikeCount
import com.galrodex.zaldador.ext.loadAvatar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.marqueeview.MarqueeView
import com.galrodex.zaldador.widget.marqueeview.MarqueeViewAdapter
import com.galrodex.model.bean.MineActivity
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class SquareRecommendTopicMVAdapter(datas: List<MineActivity>) :
    MarqueeViewAdapter<MineActivity>(datas) {

    var itemClickListener: ((Int) -> Unit)? = null

    override fun createView(parent: MarqueeView?): View {
        // The row is inflated with no parent, so the layout_* attributes on the layout's root are
        // not applied.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_square_recommend_topic, null)
        return view
    }

    override fun updateView(parent: View?, view: View?, position: Int) {
        if (view != null) {
            // An out-of-range position leaves the row showing whatever it was filled with before.
            val mineActivity = datas.getOrNull(position)
            if (mineActivity != null) {
                val title =
                    if (TextUtils.isEmpty(mineActivity.title)) {
                        if (TextUtils.isEmpty(mineActivity.content)) {
                            ""
                        } else {
                            mineActivity.content
                        }
                    } else {
                        mineActivity.title
                    }
                val txtTitle = view.findViewById<TextView>(R.id.txt_title)
                // Unlike the RecyclerView adapter, there is no picture or video label here; when
                // title and content are both empty the row shows empty text.
                txtTitle?.text = FaceManager.handlerEmojiText(title)
                loadAvatar(
                    mineActivity.user?.avatar,
                    view.findViewById<ImageView>(R.id.siv_avatar)
                )
                val likes = mineActivity.like_count
                val txtLike = view.findViewById<TextView>(R.id.txt_dynamic_like)
                // A null or zero like count shows the txt_like string resource instead of a
                // number.
                txtLike?.text = if (likes != null && likes != 0L) {
                    formatLikeCount(likes)
                } else {
                    view.context.getString(R.string.txt_like)
                }
            }
        }
        // The click handler is attached even when no post exists at this position, so a tap can
        // report a position that has no data.
        view?.setOnClickListener {
            itemClickListener?.invoke(position)
        }
    }
}
