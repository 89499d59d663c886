/*
 * Draws each day of a daily sign-in strip: every NormalWelfareItem row shows its day label, gift
 * icon and count, highlights the current day, and sets received or make-up marks from the sign
 * state. That state lives in three fields that setSignInfo writes and every convert call reads.
 * Because setting them refreshes no rows, they must be set before the list binds. Accumulated
 * signing decides the received mark by comparing day numbers, while supplementary signing reads
 * each item's own status.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadIconImage
import com.galrodex.zaldador.ext.loadResourceImage
import com.galrodex.model.bean.DaySignStatus
import com.galrodex.model.bean.DayWelfareType
import com.galrodex.model.bean.NormalWelfareItem
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

class NewDayWelfareCardAdapter : BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(R.layout.item_new_day_welfare_card, null) {
    /**
     * Defaults used until setSignInfo runs: day 1, today not signed, accumulated signing.
     */
    private var mCurrentDay = 1
    private var mSignToday = false
    private var mSignWay = DayWelfareType.ACCUMULATED_SIGN.type

    fun setSignInfo(
        signWay: Int,
        currentDay: Int?,
        signToday: Boolean?
    ) {
        mSignWay = signWay
        // A null current day falls back to 1 and a null sign flag to false, matching the field
        // defaults.
        mCurrentDay = currentDay ?: 1
        mSignToday = signToday ?: false
    }

    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        holder.getViewOrNull<LinearLayout>(R.id.root)?.apply {
            // Earlier rows get a higher Z, e.g. position 0 gets 100 and position 3 gets 97, so
            // where neighbours overlap the earlier one draws on top.
            translationZ = 100f - holder.absoluteAdapterPosition
        }
        // Once today is signed the highlight moves to the next day: current day 3 signed
        // highlights day 4, unsigned highlights day 3.
        val curPosition = if (mSignToday) {
            mCurrentDay + 1
        } else {
            mCurrentDay
        }
        val mIsCurrent = item.day == curPosition
        // The highlighted day uses 6dp corners and shows the selection frame, and other days use
        // 8dp and hide it. Both image shapes are rebuilt only when siv_select exists in the
        // layout.
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_select)?.let { siv ->
            // 圆角度数
            val radius = ZHScreenUtils.run {
                var fRadius = dpToPx(8.0f)
                if (mIsCurrent) {
                    fRadius = dpToPx(6.0f)
                    show(siv)
                } else {
                    hide(siv)
                }
                fRadius
            }
            holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift_bg)?.apply {
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, radius.toFloat())
                    .build()
            }
            holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)?.apply {
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, radius.toFloat())
                    .build()
            }
        }
        holder.getViewOrNull<ImageView>(R.id.iv_tomorrow_sign)?.apply {
            // The tomorrow badge marks day current+1 only after today is signed, which is the same
            // day highlighted above.
            if (mSignToday && item.day == mCurrentDay + 1) {
                show(this)
            } else {
                hide(this)
            }
        }
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift_bg)?.apply {
            if (mIsCurrent) {
                loadResourceImage(R.drawable.bg_new_day_welfare_item_n, this)
            } else {
                loadResourceImage(R.drawable.bg_new_day_welfare_item_dis, this)
            }
        }
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)?.apply {
            loadIconImage(item.icon, this)
        }
        // A null day is labelled as day 1.
        holder.setText(R.id.tv_name,
            context.getString(R.string.welfare_day,
                (item.day ?: 1).toString()))
        holder.setText(R.id.tv_num, item.getNumTxt())
        holder.setVisible(R.id.tv_num, item.showNum())
        when (mSignWay) {
            DayWelfareType.ACCUMULATED_SIGN.type -> {
                // Days up to the last received one get the got mark: with current day 3, signed
                // marks days 1 to 3 and unsigned marks days 1 to 2. A null day counts as 0, so it
                // is marked whenever gotPosition is 0 or more.
                holder.getViewOrNull<ShapeableImageView>(R.id.siv_welfare_got)?.apply {
                    val gotPosition = if (mSignToday) {
                        // 今天领了
                        mCurrentDay
                    } else {
                        // 今天没领
                        mCurrentDay - 1
                    }
                    if (gotPosition >= (item.day ?: 0)) {
                        show(this)
                    } else {
                        hide(this)
                    }
                }
                // Accumulated signing has no make-up mark, so it is always hidden.
                holder.getViewOrNull<ImageView>(R.id.iv_fill_sign)?.apply {
                    hide(this)
                }
            }
            DayWelfareType.SUPPLEMENTARY_SIGN.type -> {
                holder.getViewOrNull<ShapeableImageView>(R.id.siv_welfare_got)?.apply {
                   // Each item's own status decides here: a done status shows the got mark, an
                   // expired status shows the make-up mark, and any other status hides both.
                   if (item.status != DaySignStatus.SIGN_IN_DONE.status) {
                       hide(this)
                   } else {
                       show(this)
                   }
                }
                holder.getViewOrNull<ImageView>(R.id.iv_fill_sign)?.apply {
                   if (item.status != DaySignStatus.SIGN_IN_EXPIRE.status) {
                       hide(this)
                   } else {
                       show(this)
                   }
                }
            }
        }
    }
}
