/*
 * Lists owned badges, each with name, expiry, icon and a wear button whose text, colour and
 * background reflect item.current. setItemWearStatus and toggleWearStatus change current on the
 * item stored in data and notify that position with PAYLOAD_WEAR_STATUS. The payload overload then
 * redraws only the wear button, while full binds go through the two-argument convert, which
 * finishes with the same updateWearStatus.
 */
package com.galrodex.zaldador.ui.mine.badge

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.BadgeV2

class BadgeOwnedAdapter : BaseQuickAdapter<BadgeV2, BaseViewHolder>(R.layout.item_badge_owned) {

    companion object {
        /**
         * Marks a partial rebind that touches only the wear button, leaving the icon and texts
         * untouched.
         */
        private const val PAYLOAD_WEAR_STATUS = "payload_wear_status"
    }

    /**
     * 更新佩戴状态的UI
     */
    private fun updateWearStatus(holder: BaseViewHolder, isWearing: Boolean) {
        holder.getViewOrNull<MediumTv>(R.id.tv_wear)?.apply {
            text = if (isWearing) {
                this@BadgeOwnedAdapter.context.getString(R.string.wear_badge_ed)
            } else {
                this@BadgeOwnedAdapter.context.getString(R.string.wear_badge)
            }
            setTextColor(
                this@BadgeOwnedAdapter.context.getColor(if (isWearing) R.color.txt_hint else R.color.white)
            )

            background = if (isWearing) {
                ContextCompat.getDrawable(this@BadgeOwnedAdapter.context, R.drawable.rect_c33_secondary_p20)
            } else {
                ContextCompat.getDrawable(this@BadgeOwnedAdapter.context, R.drawable.rect_c33_main)
            }
        }
    }

    /**
     * 设置指定position的勋章佩戴状态
     * @param position 位置
     * @param isWearing 是否佩戴
     */
    fun setItemWearStatus(position: Int, isWearing: Boolean) {
        // Positions outside the list are ignored; for example, with 3 items, positions -1 and 3 do
        // nothing.
        if (position in 0 until data.size) {
            data[position].current = isWearing
            notifyItemChanged(position, PAYLOAD_WEAR_STATUS)
        }
    }

    /**
     * 根据position切换指定勋章的佩戴状态
     * @param position 位置
     */
    fun toggleWearStatus(position: Int) {
        if (position in 0 until data.size) {
            val badge = data[position]
            // Flips the stored flag, so calling this twice restores the original state.
            badge.current = !badge.current
            notifyItemChanged(position, PAYLOAD_WEAR_STATUS)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BadgeV2, payloads: List<Any>) {
        // A non-empty payload list means a partial update; payloads other than PAYLOAD_WEAR_STATUS
        // change nothing. An empty list falls through to a full bind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    PAYLOAD_WEAR_STATUS -> {
                        updateWearStatus(holder, item.current)
                    }
                }
            }
        } else {
            convert(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BadgeV2) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_expire, context.getString(R.string.expire_at, item.expiration))
        holder.getViewOrNull<ImageView>(R.id.iv_badge)?.apply {
            loadImage(item.icon, this)
        }
        updateWearStatus(holder, item.current)
    }
}
