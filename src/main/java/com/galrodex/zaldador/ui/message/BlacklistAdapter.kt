/*
 * Binds each blacklist entry to a row with nickname, avatar and a status button, and forwards
 * button taps to the one registered listener; taps are dropped while no listener is set.
 */
package com.galrodex.zaldador.ui.message

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.BlacklistV0

/**
 * 黑名单适配器
 */
class BlacklistAdapter(data: ArrayList<BlacklistV0>) : BaseQuickAdapter<BlacklistV0, BaseViewHolder>(
    R.layout.item_blacklist, data), LoadMoreModule {
    private var mListener: OnBlacklistListener? = null

    fun setOnBlacklistListener(listener: OnBlacklistListener) {
        mListener = listener
    }

    interface OnBlacklistListener {
        fun onBlacklistAction(blockOperate: Boolean, index: Int)
    }

    override fun convert(holder: BaseViewHolder, item: BlacklistV0) {
        holder.setText(R.id.tv_nickname, item.user?.nickname)
        loadImage(item.user?.avatar, holder.getView(R.id.siv_avatar))
        // Rows still blocked show the relieve label, others the block label.
        if (item.hasBlack) {
            holder.setText(R.id.tv_black_status, R.string.relieve)
        }else{
            holder.setText(R.id.tv_black_status, R.string.block)
        }
        holder.getView<TextView>(R.id.tv_black_status).setOnClickListener {
            // Sends the opposite of the current state, so a blocked row (hasBlack true) sends
            // false, meaning unblock, together with the row's current adapter position.
            mListener?.onBlacklistAction(!item.hasBlack, holder.adapterPosition)
        }
    }
}
