/*
 * Binds the episode rows of a drama in a load-more list and highlights the row whose sv_episode_id
 * equals curPlayId. Each row shows the episode number with its content, a duration formatted from
 * seconds, a like count from formatCountWan and a cover image.
 */
package com.galrodex.zaldador.ui.discover

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.formatSecondsToHms
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ActivityV1
import com.google.android.material.imageview.ShapeableImageView

class DramaEpisodeAdapter : BaseQuickAdapter<ActivityV1, BaseViewHolder>(R.layout.item_episode),
    LoadMoreModule {
    /**
     * Compared only inside convert, so after this changes, the affected rows must be rebound
     * before their backgrounds update.
     */
    var curPlayId = ""

    override fun convert(holder: BaseViewHolder, item: ActivityV1) {
        holder.getViewOrNull<RelativeLayout>(R.id.rl_item)?.let {
            // Both branches set a color, so a recycled row never keeps the highlight from a
            // previous episode.
            if (item.sv_episode_id == curPlayId) {
                it.setBackgroundColor(it.context.getColor(R.color.white_p6))
            } else {
                it.setBackgroundColor(it.context.getColor(R.color.transparent))
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_des)?.text = "第${item.sv_current_episode}集 ${item.content}"
        holder.getViewOrNull<TextView>(R.id.tv_duration)?.text =
            formatSecondsToHms(item.sv_episode_duration)

        holder.getViewOrNull<TextView>(R.id.tv_like)?.text = formatCountWan(item.like_count)

        // When sv_episode_cover_image is null, loadImage is not called for this row.
        item.sv_episode_cover_image?.also { cover ->
            holder.getViewOrNull<ShapeableImageView>(R.id.ivAvatar)?.let { cover.loadImage(it) }
        }
    }
}
