/*
 * Binds incoming follow records with a follow-back button and reports button taps through
 * OnDealListener. Both the button's look and whether a tap is reported depend on status being 1.
 * After the caller handles a follow, updateItemFollow sets that status and redraws the row, which
 * switches the button to the already-followed state.
 */
package com.galrodex.zaldador.ui.message

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatarImage
import com.galrodex.model.bean.FollowRecordItem
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class FollowRequestAdapter(data: ArrayList<FollowRecordItem>) :
    BaseQuickAdapter<FollowRecordItem, BaseViewHolder>(R.layout.item_friend_request, data),
    LoadMoreModule {

    var mListener: OnDealListener? = null

    interface OnDealListener {
        fun onDeal(friendRequest: FollowRecordItem, index: Int)
    }

    fun setOnDealListener(listener: OnDealListener) {
        mListener = listener
    }

    /**
     * changedIndex counts rows up to the first record whose id equals uid, and return@breaking
     * stops after that one. An unknown uid changes nothing.
     */
    fun updateItemFollow(uid: String?) {
        var changedIndex = 0
        run breaking@{
            data.forEach { it ->
                if (TextUtils.equals(uid, it.id)) {
                    it.status = 1
                    notifyItemChanged(changedIndex)
                    return@breaking
                }
                changedIndex += 1
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: FollowRecordItem) {
        holder.setText(R.id.tv_nickname, item.user?.nickname)
        holder.setText(R.id.tv_request_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
        item.user?.avatar.loadAvatarImage(holder.getView(R.id.siv_avatar))
        val tvPass = holder.getViewOrNull<TextView>(R.id.tv_pass)
        if (tvPass !== null) {
            // A null status counts as not yet followed.
            if (item.status?.equals(1) == true) {
                tvPass.setBackgroundResource(R.drawable.capsule_stroke1_secondary_p30)
                tvPass.setText(R.string.already_follow)
                tvPass.setTextColor(tvPass.context.getColor(R.color.txt_main_p70))
            } else {
                tvPass.setBackgroundResource(R.drawable.capsule_stroke_main)
                tvPass.setText(R.string.follow_back)
                tvPass.setTextColor(tvPass.context.getColor(R.color.main_color))
            }
            tvPass.setOnClickListener {
                // The status is read when the tap happens, not when the row binds, so a record
                // marked by updateItemFollow ignores taps even before it is redrawn.
                if (item.status?.equals(1) != true) {
                    mListener?.onDeal(item, holder.adapterPosition)
                }
            }
        }
    }
}
