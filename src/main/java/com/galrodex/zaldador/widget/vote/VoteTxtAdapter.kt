/*
 * Binds each vote option to a row in the text vote list, either as a plain choice or with its vote
 * count and a progress bar. The adapter keeps voteStatus and totalCount and reads both in every
 * convert call. setVoteStatus redraws all rows when the status changes. updateTotalCount only
 * changes the stored total, so rows show the new total after their next bind. listingLocalVote
 * forces the result view whatever canShowVoteResult returns.
 */
package com.galrodex.zaldador.widget.vote

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.canShowVoteResult
import com.galrodex.zaldador.ext.votePercent
import com.galrodex.model.bean.VoteItem
import com.galrodex.model.bean.VoteTimeStatus
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import kotlin.math.max

class VoteTxtAdapter(data: ArrayList<VoteItem>, private var voteStatus: Int?, private var totalCount: Long?, private val listingLocalVote: Boolean = false) : BaseQuickAdapter<VoteItem, BaseViewHolder>(
    R.layout.item_vote_txt, data) {

    /**
     * A null or unchanged status is ignored, so no full redraw happens.
     */
    fun setVoteStatus(status: Int?) {
        if(status == null || status == voteStatus) return
        voteStatus = status
        notifyDataSetChanged()
    }

    /**
     * Moves the total by one for a cast or withdrawn vote, treating null as 0 and never going
     * below 0. For example, null followed by a withdrawal gives 0, and 5 followed by a cast gives
     * 6.
     */
    fun updateTotalCount(isVote: Boolean) {
        totalCount = if(isVote) {
            (totalCount ?: 0L) + 1
        } else {
            max((totalCount ?: 0L) - 1, 0L)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VoteItem) {
        val llVoteTxt = holder.getViewOrNull<LinearLayout>(R.id.ll_vote_txt) //投票按钮
        val ivVoteNot = holder.getViewOrNull<ImageView>(R.id.iv_vote_unselect)
        val tvContent = holder.getViewOrNull<TextView>(R.id.tv_content)
        val tvVoteCount = holder.getViewOrNull<TextView>(R.id.tv_vote_count)
        val pbVote = holder.getViewOrNull<ProgressBar>(R.id.pb_vote)
        val ivVoteFinish = holder.getViewOrNull<ImageView>(R.id.iv_vote_check)
        val pbVoting = holder.getViewOrNull<ProgressBar>(R.id.pb_vote_operating)
        // Results are hidden when canShowVoteResult is false for the whole data list and the
        // current status, unless listingLocalVote is set.
        if(!canShowVoteResult(data, voteStatus) && !listingLocalVote) { //当前为未投票过用户，不显示结果
            llVoteTxt?.setBackgroundResource(R.drawable.rect_c4_ffffff)
            ivVoteNot?.visible()
            tvVoteCount?.gone()
            pbVote?.gone()
        } else {
            // The finished background applies only to STATUS_FINISH. Every other status, including
            // null, uses the normal background.
            if(voteStatus == VoteTimeStatus.STATUS_FINISH.status) {
                llVoteTxt?.setBackgroundResource(R.drawable.bg_item_vote_txt_finish) //投票结束
            } else {
                llVoteTxt?.setBackgroundResource(R.drawable.bg_item_vote_txt) //投票、投票成功
            }
            ivVoteNot?.gone()
            tvVoteCount?.visible()
            pbVote?.visible()
            // A null or negative count is shown as 0 votes.
            tvVoteCount?.text = "${max(item.count ?: 0L, 0L)}票"
            // The option the user voted for gets the done progress style, and the bar's value
            // comes from votePercent against the stored total.
            pbVote?.progressDrawable = context.getDrawable(if (item.is_vote == true)
                R.drawable.bg_progressbar_vote_txt_done else R.drawable.bg_progressbar_vote_txt_undone)
            pbVote?.progress = votePercent(totalCount, item)
        }

        // The check mark follows is_vote whether or not results are shown.
        if(item.is_vote == true) {
            ivVoteFinish?.visible()
        } else {
            ivVoteFinish?.gone()
        }
        tvContent?.text = item.name + "." + item.content
        // The in-progress spinner is hidden on every bind, so a reused row never keeps it showing.
        pbVoting?.visibility = View.GONE
    }
}
