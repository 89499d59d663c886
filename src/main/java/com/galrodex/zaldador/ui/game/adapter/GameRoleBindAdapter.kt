/*
 * Binds game-card rows with icon, background, role name, server, level and a row of numeric stats
 * inflated on each bind. The constructor flag turns on management controls: a manage icon on every
 * row and a manage text on the row computed as the last one.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadBackground
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.GameCard
import com.galrodex.mvvm.util.ZHScreenUtils

class GameRoleBindAdapter(
    //是否加载我的界面
    loadForMine: Boolean = false
) :
    BaseQuickAdapter<GameCard, BaseViewHolder>(R.layout.item_game_role_bind) {
    private var mBindEnable = loadForMine
    override fun convert(holder: BaseViewHolder, item: GameCard) {
        // Finds the last data row by layout position: with 3 items, 1 header and no footer, 3 - 1
        // + 1 + 0 = 3, the third item after the header at 0.
        val isFooterItem = data.size - 1 + headerLayoutCount +
                footerLayoutCount == holder.layoutPosition

        holder.setGone(R.id.tv_game_role_manager, !mBindEnable || !isFooterItem)
            .setGone(R.id.iv_role_manager, !mBindEnable)
        // Hidden when the personal page url is null or blank.
        holder.setGone(R.id.fl_show_detail, item.game_personal_page_url.isNullOrBlank())
        loadIcon(item.game_icon, holder.getView<ImageView>(R.id.siv_avatar))
        loadBackground(item.background, holder.getView(R.id.iv_bg), R.drawable.bg_second, ZHScreenUtils.instance.dpToPx(10F))
        holder.setText(R.id.tv_nickname, item.role_name)
            .setText(R.id.tv_district_server, item.world_name)
            .setText(R.id.tv_rank, item.level)
            .apply {
                val schedules = holder.getView<LinearLayout>(R.id.ll_game_numeric)
                // Holders are reused, so old stat views are cleared first; otherwise each rebind
                // would append to the previous item's stats.
                schedules.removeAllViews()
                val scheduleSize = item.numerics?.size ?: 0
                for (index in 0 until scheduleSize) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.item_game_role_bind_numeric, null)
                    // Zero width with weight 1 makes the stat views share the row width equally.
                    // The params are set here because inflating with a null parent leaves the view
                    // without layout params.
                    val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    view.layoutParams = params
                    val schedule = item.numerics?.get(index)
                    view.findViewById<MediumTv>(R.id.tv_schedule).text = schedule?.value
                    view.findViewById<TextView>(R.id.tv_schedule_title).text = schedule?.name
                    schedules.addView(view)
                }
            }
    }
}
