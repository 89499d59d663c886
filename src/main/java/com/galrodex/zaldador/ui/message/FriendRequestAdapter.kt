/*
 * Binds friend-request rows with nickname, formatted request time, avatar and a fixed source hint.
 * The accept button shows only while status is 0, and a tap on it passes the item and its position
 * to the listener given to setOnDealListener.
 */
package com.galrodex.zaldador.ui.message

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.FriendRequest
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class FriendRequestAdapter(data: ArrayList<FriendRequest>) :
    BaseQuickAdapter<FriendRequest, BaseViewHolder>(R.layout.item_friend_request, data),
    LoadMoreModule {

    fun interface OnDealListener {
        fun onDeal(request: FriendRequest, position: Int)
    }

    var mListener: OnDealListener? = null
    fun setOnDealListener(listener: OnDealListener) {
        mListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: FriendRequest) {
        holder.setText(R.id.tv_nickname, item.nickname)
            .setText(R.id.tv_request_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        holder.setGone(R.id.tv_pass, item.status != 0)
            .setText(R.id.tv_source, R.string.friend_requested_hint)
        holder.getView<TextView>(R.id.tv_pass).setOnClickListener {
            // The position is read at tap time, not at bind time, so it follows later insertions
            // or removals; it is RecyclerView's NO_POSITION (-1) if the row is no longer bound.
            mListener?.onDeal(item, holder.adapterPosition)
        }
    }

}
