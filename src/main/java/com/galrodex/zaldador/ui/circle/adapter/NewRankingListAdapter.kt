/*
 * Binds one ranking row, with paged loading through LoadMoreModule. Ranks 1 to 5 get a badge image
 * instead of a number, and the top three also get a highlighted background and text colour. The
 * description shows a favourite or comment count, depending on the ranking type.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicRankingBean
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.RankingType
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class NewRankingListAdapter(data: ArrayList<DynamicRankingBean>) :
    BaseQuickAdapter<DynamicRankingBean, BaseViewHolder>(
        R.layout.item_new_ranking_list_item, data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DynamicRankingBean) {
        // There is a badge for ranks 1 to 5; any other rank sets 0, which clears a badge left on a
        // recycled row.
        holder.setBackgroundResource(
            R.id.tv_position,
            when (item.sort_order) {
                1 -> R.drawable.ic_new_rank_1
                2 -> R.drawable.ic_new_rank_2
                3 -> R.drawable.ic_new_rank_3
                4 -> R.drawable.ic_new_rank_4
                5 -> R.drawable.ic_new_rank_5
                else -> 0
            }
        ).setTextColorRes(R.id.tv_des, R.color.txt_secondary)
            .setBackgroundResource(R.id.ll_ranking_root, R.drawable.bg_new_ranking_normal)
        // Normal styling is applied on every bind and only then overridden for ranks 1 to 3, so
        // recycled rows do not keep the top styling.
        if (item.sort_order in 1..3) {
            holder.setTextColorRes(R.id.tv_des, R.color.color_9c8480)
                .setBackgroundResource(R.id.ll_ranking_root, R.drawable.bg_new_ranking_top)
        }
        // The number text appears only past rank 5, where there is no badge: rank 7 shows "7" and
        // rank 3 shows "".
        holder.setText(R.id.tv_position, (if (item.sort_order > 5) item.sort_order else "").toString())
        val txt = if (!TextUtils.isEmpty(item.title)) {
            item.title!!
        } else {
            if (!TextUtils.isEmpty(item.content)) {
                item.content!!
            } else {
                ""
            }
        }
        // The media type decides a label only when both title and content are empty.
        val handlerTxt = if (TextUtils.isEmpty(txt)) when (item.media_type) {
            DynamicType.DYNAMIC_WITH_PICTURE.status -> "[图片]"
            DynamicType.DYNAMIC_WITH_VIDEO.status -> "[视频]"
            else -> ""
        } else {
            txt
        }
        var desTxt = ""
        // Any other ranking type leaves the description empty.
        if (item.type == RankingType.RANKING_COLLECT.type) {
            desTxt = "${item.user_count} 收藏"
        } else if (item.type == RankingType.RANKING_COMMENT.type) {
            desTxt = "${item.user_count} 评论"
        }
        holder.setText(
            R.id.tv_title, FaceManager.handlerEmojiText(handlerTxt)
        ).setText(R.id.tv_des, desTxt)
    }
}
