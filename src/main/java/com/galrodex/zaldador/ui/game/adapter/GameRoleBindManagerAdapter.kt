/*
 * Binds game-card rows for a draggable management list, showing icon, background, role name,
 * server, level and one stat view per numeric. Every row is forced to the width passed to
 * setListWidth, so that call has to come before rows bind; until then the width stays 0.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadBackground
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.GameCard
import com.galrodex.mvvm.util.ZHScreenUtils

class GameRoleBindManagerAdapter : BaseQuickAdapter<GameCard, BaseViewHolder>(R.layout.item_game_role_bind_manager), DraggableModule {
    private var rootViewWidth = 0
    /**
     * Only stores the value, so rows already bound keep their old width until they are bound
     * again.
     */
    fun setListWidth(width: Int) {
        rootViewWidth = width
    }
    override fun convert(holder: BaseViewHolder, item: GameCard) {
        (holder.getView<ConstraintLayout>(R.id.rootCl)).layoutParams.width = rootViewWidth
        //游戏图标
        loadIcon(item.game_icon, holder.getView<ImageView>(R.id.siv_avatar))
        loadBackground(item.background, holder.getView(R.id.iv_bg), R.drawable.bg_second, ZHScreenUtils.instance.dpToPx(10F))
        holder.setText(R.id.tv_nickname, item.role_name)
            .setText(R.id.tv_district_server, item.world_name)
            .setText(R.id.tv_rank, item.level)
            .apply {
                val schedules = holder.getView<LinearLayout>(R.id.ll_game_numeric)
                // Clearing before adding stops a recycled row from keeping the previous card's
                // stats.
                schedules.removeAllViews()
                // Null numerics count as zero, which leaves the stat row empty.
                val scheduleSize = item.numerics?.size ?: 0
                for (index in 0 until scheduleSize) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.item_game_role_bind_numeric, null)
                    // Equal weights with zero width split the row evenly across stats, so a card
                    // with 4 numerics gives each a quarter.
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
