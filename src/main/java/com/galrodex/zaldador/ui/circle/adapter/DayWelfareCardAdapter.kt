/*
 * Binds each NormalWelfareItem to one card of a daily sign-in row, drawing highlight, tomorrow
 * badge, background, claimed mark and make-up mark from three fields set through setSignInfo. Call
 * setSignInfo before the list is bound or refreshed, because convert reads those fields for every
 * card. The "next day to sign" is the current day, moved one ahead once today is signed. The
 * claimed and make-up marks follow either that day count or each item's own status, depending on
 * the sign way.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadResource
import com.galrodex.zaldador.ext.loadUrl
import com.galrodex.model.bean.DaySignStatus
import com.galrodex.model.bean.DayWelfareType
import com.galrodex.model.bean.NormalWelfareItem
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.google.android.material.imageview.ShapeableImageView

class DayWelfareCardAdapter :
    BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(
        R.layout.item_day_welfare_card
    ) {

    private var mCurrentDay: Int = 1
    private var mSignToday: Boolean = false
    private var mSignWay = DayWelfareType.ACCUMULATED_SIGN.type
    /**
     * Null arguments fall back to day 1 and not signed today. Only the fields change, so cards
     * that are already bound keep their old state until they are bound again.
     */
    fun setSignInfo(signWay: Int, currentDay: Int?, signToday: Boolean?) {
        mSignWay = signWay
        mCurrentDay = currentDay ?: 1
        mSignToday = signToday ?: false
    }

    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        holder.getViewOrNull<LinearLayout>(R.id.root)?.apply {
            // Earlier cards get a higher elevation, for example position 0 gives 100 and position
            // 3 gives 97, so a card draws above the ones after it when they overlap.
            translationZ = 100f - holder.absoluteAdapterPosition
        }
        val selectView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_select)
        selectView?.let {
            // For example, with current day 3 signed today, day 4 is selected. Not signed, day 3
            // is selected.
            val currentSignDay = if (mSignToday) mCurrentDay + 1 else mCurrentDay
            if (item.day != currentSignDay) {
                it.hideView()
            } else {
                it.showView()
            }
        }
        val tomorrowSignView = holder.getViewOrNull<ImageView>(R.id.iv_tomorrow_sign)
        tomorrowSignView?.let {
            // Appears only after today's sign-in, on the card just after the current day.
            if (mSignToday && item.day == mCurrentDay + 1) {
                it.showView()
            } else {
                it.hideView()
            }
        }
        val giftBgView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift_bg)
        giftBgView?.let {
            // Days up to the next day to sign use the normal background and later days the
            // disabled one. A null day counts as 0, so it always gets the normal background.
            if ((if (mSignToday) mCurrentDay + 1 else mCurrentDay) >= (item.day ?: 0)) {
                loadResource(R.drawable.bg_day_welfare_item_n, it)
            } else {
                loadResource(R.drawable.bg_day_welfare_item_dis, it)
            }
        }
        val giftView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)
        giftView?.let { loadUrl(item.icon, it) }
        // The label falls back to day 1, while the comparisons above treat a missing day as 0.
        val dayStr = (item.day ?: 1).toString()
        holder.setText(R.id.tv_name, context.getString(R.string.welfare_day, dayStr))
        holder.setText(R.id.tv_num, item.getNumTxt())
        holder.setVisible(R.id.tv_num, item.showNum())
        if (mSignWay == DayWelfareType.ACCUMULATED_SIGN.type) {
            val gotView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_welfare_got)
            gotView?.apply {
                // Days already claimed: with current day 3 this marks days 1 to 3 if signed today,
                // and days 1 to 2 if not.
                val gotDay = if (mSignToday) mCurrentDay else mCurrentDay - 1
                if (gotDay >= (item.day ?: 0)) {
                    showView()
                } else {
                    hideView()
                }
            }
            val fillView = holder.getViewOrNull<ImageView>(R.id.iv_fill_sign)
            fillView?.apply {
                hideView()
            }
        } else if (mSignWay == DayWelfareType.SUPPLEMENTARY_SIGN.type) {
            val gotView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_welfare_got)
            gotView?.apply {
                if (item.status == DaySignStatus.SIGN_IN_DONE.status) {
                    showView()
                } else {
                    hideView()
                }
            }
            val fillView = holder.getViewOrNull<ImageView>(R.id.iv_fill_sign)
            fillView?.apply {
                if (item.status == DaySignStatus.SIGN_IN_EXPIRE.status) {
                    showView()
                } else {
                    hideView()
                }
            }
        }
    }
}
