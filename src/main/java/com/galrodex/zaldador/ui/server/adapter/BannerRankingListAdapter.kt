/*
 * Binds ranked dynamic entries into banner rows, each with a rank marker, a tag image, a title and
 * a count suffix. Ranks 1 to 10 are drawn as images and higher ranks as plain text. The title
 * falls back from title to content to a media placeholder, and FaceManager turns emoji codes into
 * images. The suffix wording comes from the ranking type.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicRankingBean
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.RankingType
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class BannerRankingListAdapter(data: ArrayList<DynamicRankingBean>) : BaseQuickAdapter<DynamicRankingBean, BaseViewHolder>(
    R.layout.item_banner_ranking_list_item, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DynamicRankingBean) {
        // Only sort_order 1 to 10 has an image; anything else maps to 0, which removes the
        // background from the view.
        val rankDrawable =
            when(item.sort_order) {
                1 -> R.drawable.ic_rank_1
                2 -> R.drawable.ic_rank_2
                3 -> R.drawable.ic_rank_3
                4 -> R.drawable.ic_rank_4
                5 -> R.drawable.ic_rank_5
                6 -> R.drawable.ic_rank_6
                7 -> R.drawable.ic_rank_7
                8 -> R.drawable.ic_rank_8
                9 -> R.drawable.ic_rank_9
                10 -> R.drawable.ic_rank_10
                else -> 0
            }
        holder.setBackgroundResource(R.id.tv_position, rankDrawable)
        // The text is the complement of the image. For example, 3 shows the rank-3 image with
        // empty text, and 12 shows no image with the text "12". A value of 0 or below shows
        // neither.
        holder.setText(R.id.tv_position, (if (item.sort_order > 10) item.sort_order else "").toString())

        // Tags 1 to 4 pick an image; any other tag sets resource 0, which clears the image on a
        // recycled row.
        val tagDrawable =
            when(item.tag) {
                1 -> R.drawable.ic_tag_bao
                2 -> R.drawable.ic_tag_re
                3 -> R.drawable.ic_tag_jian
                4 -> R.drawable.ic_tag_xin
                else -> 0
            }
        holder.setImageResource(R.id.tv_tag, tagDrawable)

        // TextUtils.isEmpty also catches null, so the !! only runs on a non-empty value.
        var titleText = if (!TextUtils.isEmpty(item.title)) item.title!!
        else if (!TextUtils.isEmpty(item.content)) item.content!!
        else ""
        // With no text at all, pictures and videos get a bracketed placeholder; other media types
        // keep an empty title.
        if (TextUtils.isEmpty(titleText)) {
            when (item.media_type) {
                DynamicType.DYNAMIC_WITH_PICTURE.status -> titleText = "[图片]"
                DynamicType.DYNAMIC_WITH_VIDEO.status -> titleText = "[视频]"
            }
        }
        holder.setText(R.id.tv_title, FaceManager.handlerEmojiText(titleText))

        // user_count is shown only for collect and comment rankings; other types leave the
        // description empty.
        val suffix = when (item.type) {
            RankingType.RANKING_COLLECT.type -> "${item.user_count}个收藏"
            RankingType.RANKING_COMMENT.type -> "${item.user_count}个评论"
            else -> ""
        }
        holder.setText(R.id.tv_des, suffix)
    }
}
