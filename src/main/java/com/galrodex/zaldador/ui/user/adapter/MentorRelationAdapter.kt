/*
 * Binds a relation card between two users, with the left and right users' avatars and nicknames on
 * either side, plus a background picture, creation date, day count and title. The relation field
 * chooses the centre icon's size, which of the level, day-count and fishing-buddy-day labels are
 * visible, and the fallback drawables for the title and level backgrounds. Most of these views are
 * set on every bind because rows are recycled, and a row may have shown another relation type
 * before.
 */
package com.galrodex.zaldador.ui.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.ellipsize
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadBackground
import com.galrodex.zaldador.ext.loadImageWithPlaceholder
import com.galrodex.zaldador.ext.loadPicture
import com.galrodex.model.bean.RelationItem
import com.galrodex.model.bean.RelationType
import com.galrodex.mvvm.util.ZHScreenUtils

class MentorRelationAdapter :
    BaseQuickAdapter<RelationItem, BaseViewHolder>(R.layout.item_mentor_relation) {
    override fun convert(holder: BaseViewHolder, item: RelationItem) {
        //用户信息
        item.user_left?.also { user ->
            //头像
            val civMasterAvatar: ImageView = holder.getView(R.id.siv_master_avatar)
            // The left side is filled only when user_left is present, and the right side below
            // only when user_right is; nicknames pass through ellipsize with 6.
            loadAvatar(user.avatar, civMasterAvatar)
            //昵称
            holder.setText(
                R.id.tv_master_nickname, user.nickname.ellipsize(6)
            )
        }
        item.user_right?.also { user ->
            //头像
            val civApprenticeAvatar: ImageView = holder.getView(R.id.siv_apprentice_avatar)
            loadAvatar(user.avatar, civApprenticeAvatar)
            //昵称
            holder.setText(
                R.id.tv_apprentice_nickname, user.nickname.ellipsize(6)
            )
        }
        //背景
        val ivMentorRelationBg: ImageView = holder.getView(R.id.iv_bg)
        loadPicture(
            item.background,
            ivMentorRelationBg
        )
        //创建时间
        holder.setText(
            R.id.tv_factory_date, item.date_str
        )
        //共同相处时间
        val totalDay = "${item.days ?: 0}" + holder.itemView.context.getString(R.string.day)
        val relationType: Int? = item.relation
        holder.setText(
            R.id.tv_total_day, totalDay
        )
        holder.setText(
            R.id.tv_fishing_buddy_total_day, totalDay
        )
        //称号
        holder.setText(
            R.id.tv_title, item.title ?: ""
        )

        //根据不同关系处理不同视图的展示
        val ivShituIcon: ImageView = holder.getView(R.id.iv_shitu_icon)
        val layoutParams = ivShituIcon.layoutParams
        // Pet co-raising uses a taller 55 by 75 dp icon with 20 dp of bottom padding. Every other
        // relation gets a square icon sized from the dimension resource with its padding cleared,
        // which undoes the pet layout on a recycled row.
        if (relationType == RelationType.USER_RELATION_PET_CO_RAISING.type) {
            layoutParams.width = ZHScreenUtils.dpToPx(55f)
            layoutParams.height = ZHScreenUtils.dpToPx(75f)
            ivShituIcon.layoutParams = layoutParams
            val bottomPadding = ZHScreenUtils.dpToPx(20f)
            ivShituIcon.setPadding(0, 0, 0, bottomPadding)
        } else {
            layoutParams.height =
                ivShituIcon.context.resources.getDimension(R.dimen.relation_center_img_width_and_height)
                    .toInt()
            layoutParams.width = layoutParams.height
            ivShituIcon.layoutParams = layoutParams
            ivShituIcon.setPadding(0, 0, 0, 0)
        }

        //不同的关系 布局不同，以下handing部分
        holder.setGone(R.id.iv_level_bg, false)
        // The level background is made visible on every bind just above; only the else branch
        // hides it again.
        when (relationType) { //师徒关系出师奖励
            RelationType.USER_RELATION_MENTOR.type -> {
                // Mentor icons and level backgrounds come from the item, with mentor-specific
                // drawables passed as the placeholders.
                loadImageWithPlaceholder(item.icon_background, holder.getView(R.id.iv_level_bg), R.drawable.ic_relation_lv_bg, R.drawable.ic_relation_lv_bg)

                val name_background = item.name_background
                // A name_background from the item wins; otherwise the mentor title drawable is
                // used.
                if (name_background != null) {
                    loadBackground(name_background, holder.getView(R.id.tv_title))
                } else {
                    holder.setBackgroundResource(R.id.tv_title, R.drawable.ic_shitu_title_bg)
                }

                //师徒关系 等级显示
                holder.setText(
                    R.id.tv_level, holder.itemView.context.getString(R.string.txt_level_prefix).format((item.level ?: 0).toString())
                )

                loadImageWithPlaceholder(item.icon, holder.getView(R.id.iv_shitu_icon), R.drawable.ic_shitu_book, R.drawable.ic_shitu_book)

                // Level 3 formats txt_level_prefix with "3" above, and a null level formats with
                // "0". Mentor cards then show the level and total days and hide the fishing-buddy
                // day label.
                holder.setGone(R.id.tv_level, false)
                holder.setGone(R.id.tv_total_day, false)
                holder.setGone(R.id.tv_fishing_buddy_total_day, true)
            }


            //钓友
            RelationType.USER_RELATION_FISHING_BUDDY.type -> {
                // Fishing buddies default to showing only the fishing-buddy day label. When a
                // level is present, the mentor-style layout with level and total days is used
                // instead.
                holder.setGone(R.id.tv_level, true)
                holder.setGone(R.id.tv_total_day, true)
                holder.setGone(R.id.tv_fishing_buddy_total_day, false)
                if (item.level != null) {
                    holder.setText(
                        R.id.tv_level,
                        holder.itemView.context.getString(R.string.txt_level_prefix).format((item.level ?: 0).toString())
                    )
                    holder.setGone(R.id.tv_level, false)
                    holder.setGone(R.id.tv_total_day, false)
                    holder.setGone(R.id.tv_fishing_buddy_total_day, true)
                }
                loadImageWithPlaceholder(
                    item.icon_background,
                    holder.getView(R.id.iv_level_bg),
                    R.drawable.ic_relation_diaoyou_bg,
                    R.drawable.ic_relation_diaoyou_bg
                )

                // Uses the same title background rule as the mentor branch, with the fishing-buddy
                // drawable as the fallback.
                val name_background = item.name_background
                if (name_background != null) {
                    loadBackground(name_background, holder.getView(R.id.tv_title))
                } else {
                    holder.setBackgroundResource(R.id.tv_title, R.drawable.ic_diaoyou_title_bg)
                }
                loadImageWithPlaceholder(
                    item.icon,
                    holder.getView(R.id.iv_shitu_icon),
                    R.drawable.ic_fishing_buddy_bg,
                    R.drawable.ic_fishing_buddy_bg
                )
            }

            //宠物共育师徒关系出师
            RelationType.USER_RELATION_PET_CO_RAISING.type -> {
                // Pet co-raising ignores name_background and icon_background and uses its own
                // fixed title and level backgrounds.
                holder.setBackgroundResource(R.id.tv_title, R.drawable.ic_pet_co_raising_title_bg)
                loadPicture(
                    item.icon,
                    holder.getView(R.id.iv_shitu_icon)
                )
                holder.setBackgroundResource(R.id.iv_level_bg, R.drawable.ic_relation_pet_co_raising_bg)
                // Shares the fishing-buddy label layout: only the fishing-buddy day label is
                // visible.
                holder.setGone(R.id.tv_level, true)
                holder.setGone(R.id.tv_total_day, true)
                holder.setGone(R.id.tv_fishing_buddy_total_day, false)
            }


            else -> {
                // Any other relation value, including null, hides the level background and all
                // three labels, leaving only the title and icon.
                holder.setBackgroundResource(R.id.tv_title, R.drawable.ic_diaoyou_title_bg)
                loadPicture(
                    item.icon,
                    holder.getView(R.id.iv_shitu_icon)
                )
                holder.setGone(R.id.iv_level_bg, true)
                holder.setGone(R.id.tv_level, true)
                holder.setGone(R.id.tv_total_day, true)
                holder.setGone(R.id.tv_fishing_buddy_total_day, true)
            }
        }
    }


}
