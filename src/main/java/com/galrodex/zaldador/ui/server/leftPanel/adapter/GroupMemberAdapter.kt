/*
 * Binds ChannelMember rows of a member list grouped by identity group. A group header is shown
 * only on the first row of each run of equal group_id. Each row compares itself with the previous
 * item from getItemOrNull, so the data must keep members of a group next to each other. The row
 * also shows a badge, an avatar frame icon, an official mark, a robot or dragon tag, the avatar,
 * and a nickname styled through ShimmerTextViewUtil. LoadMoreModule adds paging support.
 */
package com.galrodex.zaldador.ui.server.leftPanel.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.zaldador.utilslib.weight.textView.ShimmerTextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadUserAvatar
import com.galrodex.model.bean.ChannelMember

class GroupMemberAdapter :
    BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_group_member),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        val identity = item.identity_group
        // Position 0 has no previous item, so the first row always shows its header.
        val lastItem = if (holder.absoluteAdapterPosition > 0) {
            getItemOrNull(holder.absoluteAdapterPosition - 1)
        } else null
        // If the previous and current group_id are both 5, the header is hidden. A row with no
        // identity group never matches, so every such row shows the all_members2 header.
        val isSameGroupType = identity != null && lastItem?.identity_group != null &&
                lastItem.identity_group?.group_id == identity.group_id
        val identityName = identity?.name
            ?: holder.itemView.context.getString(com.galrodex.zaldador.R.string.all_members2)
        // Each icon is set in both branches because recycled rows would otherwise keep stale
        // images or visibility.
        val ivBadge = holder.getView<ImageView>(R.id.iv_badge)
        if (item.badge_icon.isNullOrEmpty()) {
            ivBadge.visibility = View.GONE
        } else {
            ivBadge.visibility = View.VISIBLE
            item.badge_icon.loadImage(ivBadge)
        }
        val ivCrown = holder.getView<ImageView>(R.id.iv_crown)
        if (!item.avatar_frame_icon.isNullOrEmpty()) {
            ivCrown.visibility = View.VISIBLE
            item.avatar_frame_icon.loadImage(ivCrown)
        } else {
            // The crown uses INVISIBLE rather than GONE, so its space in the layout stays
            // reserved.
            ivCrown.visibility = View.INVISIBLE
        }
        val ivOfficialCert = holder.getView<ImageView>(R.id.iv_official_cert)
        if (item.official_flag > 0) {
            // An official_flag that DodConfig cannot resolve hides the mark, as does a flag of
            // zero or below.
            DodConfig.getOfficialById(item.official_flag)?.also {
                ivOfficialCert.visibility = View.VISIBLE
                it.official_icon.loadImage(ivOfficialCert)
            } ?: run { ivOfficialCert.visibility = View.GONE }
        } else {
            ivOfficialCert.visibility = View.GONE
        }
        val tvUserTitle = holder.getView<TextView>(R.id.tv_user_title)
        // The robot tag wins over the dragon tag. The chosen drawable goes on the end side of the
        // nickname, and null clears it.
        tvUserTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null, if (item.is_robot == true) tvUserTitle.context.getDrawable(
                com.galrodex.zaldador.R.drawable.ic_robot_tag
            ) else if (item.is_dragon == true)
                tvUserTitle.context.getDrawable(com.galrodex.zaldador.R.drawable.ic_chat_ranking_dragon)
            else null, null
        )
        item.avatar.loadUserAvatar(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_user_title, item.nickname)
        // Any exception in colour parsing or shimmer styling is swallowed, leaving the nickname
        // text and tag already set. The colour comes from nickname_color first, then the identity
        // colour, then txt_main. A colour that fails to parse reaches updateShimmerStyle as null.
        kotlin.runCatching {
            val color = if (!item.nickname_color.isNullOrEmpty()) {
                ShimmerTextViewUtil.parseColorOrNull(item.nickname_color)
            } else if (identity != null && !identity.colour.isNullOrEmpty()) {
                ShimmerTextViewUtil.parseColorOrNull(identity.colour)
            } else {
                holder.itemView.context.getColor(com.galrodex.zaldador.R.color.txt_main)
            }
            holder.getViewOrNull<ShimmerTextView>(R.id.tv_user_title)?.also {
                ShimmerTextViewUtil.updateShimmerStyle(
                    it,
                    item.nickname_style,
                    color
                )
            }
        }
        holder.setText(R.id.tv_group_title, identityName)
        // The header text is set on every row but hidden when this row continues the previous
        // row's group.
        holder.setGone(R.id.tv_group_title, isSameGroupType)
    }
}
