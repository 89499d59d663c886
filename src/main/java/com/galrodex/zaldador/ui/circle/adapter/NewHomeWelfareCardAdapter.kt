/*
 * Binds the home welfare cards and picks a layout by item type: a video card with a
 * remaining-count label, or a daily sign-in card. On every bind, each card fills its nested list
 * with a new child adapter. The daily card first works out the sign day, then hands both the gifts
 * picked around that day and the sign state to its child adapter.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithPlaceholder
import com.galrodex.zaldador.ext.pickThreeAroundDay
import com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.DayWelfareType
import com.galrodex.model.bean.NormalWelfareCard

class NewHomeWelfareCardAdapter : BaseMultiItemQuickAdapter<NormalWelfareCard, BaseViewHolder>() {
    companion object {
        /**
         * These are the type values registered in init; convert branches on them, and any other
         * type binds nothing.
         */
        const val WELFARE_DAILY = 2//长期福利
        const val WELFARE_VIDEO = 3//观看视频

    }

    /**
     * A white colour resource, passed in both placeholder arguments of loadImageWithPlaceholder
     * for each card background.
     */
    private val mWelfareCardBgRes = R.color.white

    init {
        addItemType(WELFARE_DAILY, R.layout.item_official_recommend_day_welfare)
        addItemType(WELFARE_VIDEO, R.layout.item_official_recommend_video_welfare)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NormalWelfareCard) {
        when (holder.itemViewType) {
            WELFARE_VIDEO -> {
                // A missing remain count shows as 0 in the label.
                val remain = item.remain ?: 0
                val remainTxt = "（剩余${remain}次）"
                holder.setText(R.id.tv_video_welfare, item.name)
                    .setText(R.id.tv_video_welfare_num, remainTxt)
                    .getViewOrNull<ImageView>(R.id.iv_video_bg)?.let {
                        loadImageWithPlaceholder(item.background, it, mWelfareCardBgRes, mWelfareCardBgRes)
                    }
                holder.getViewOrNull<NonScrollableRecyclerView>(R.id.rv_video_welfare)
                    ?.apply {
                        // A fresh adapter is made on each bind, so a recycled holder never keeps
                        // the gifts of an earlier card.
                        val videoWelfareAdapter = NewVideoWelfareCardAdapter()
                        videoWelfareAdapter.setList(item.gifts)
                        adapter = videoWelfareAdapter
                    }
            }

            WELFARE_DAILY -> {
                holder.getViewOrNull<MediumTv>(R.id.tv_day_welfare)?.text = item.name

                holder.getViewOrNull<ImageView>(R.id.iv_day_bg)?.let {
                    loadImageWithPlaceholder(item.background, it, mWelfareCardBgRes, mWelfareCardBgRes)
                }
                holder.getViewOrNull<NonScrollableRecyclerView>(R.id.rv_day_welfare)
                    ?.apply {
                        val signInWelfareCardAdapter = NewDayWelfareCardAdapter()
                        val way = item.way ?: 0
                        // For accumulated sign-in when today is not yet signed (false or null),
                        // the coming sign-in is counted, so current_day 4 gives 5. When today is
                        // signed, and for every other way, current_day is used as it is, or 0 when
                        // it is null.
                        val realSignDay = when (way) {
                            DayWelfareType.ACCUMULATED_SIGN.type -> {
                                if (item.today_status != true) {
                                    //今天还未签到  已签到天数+1
                                    (item.current_day ?: 0) + 1
                                } else {
                                    item.current_day ?: 0
                                }
                            }

                            DayWelfareType.SUPPLEMENTARY_SIGN.type -> {
                                item.current_day ?: 0
                            }

                            else -> {
                                item.current_day ?: 0
                            }
                        }
                        // The same realSignDay decides which gifts are picked and is also passed
                        // as sign info, so the list and its highlight stay in step.
                        val pickedGifts = pickThreeAroundDay(realSignDay, item.gifts)
                        signInWelfareCardAdapter.setList(pickedGifts)
                        signInWelfareCardAdapter.setSignInfo(
                            item.way ?: 0,
                            realSignDay, item.today_status
                        )
                        adapter = signInWelfareCardAdapter
                    }
            }
        }
    }
}
