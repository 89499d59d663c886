/*
 * Binds each VoteItem into an image vote cell. The cell's width and image height come from
 * itemWidth. It shows either the plain name or the vote result with count, progress and
 * background. The result view is chosen when canShowVoteResult(data, voteStatus) holds or
 * listingLocalVote is set. voteStatus and totalCount are adapter-wide state read during every
 * bind. setVoteStatus rebinds all rows, while updateTotalCount only changes the stored total,
 * which rows pick up when they are next bound.
 */
package com.galrodex.zaldador.widget.vote

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.canShowVoteResult
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.votePercent
import com.galrodex.model.bean.VoteItem
import com.galrodex.model.bean.VoteTimeStatus
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import kotlin.properties.Delegates

/**
 * 图片投票
 */
class VoteImageAdapter(
    data: ArrayList<VoteItem>,
    private var voteStatus: Int?,
    private var totalCount: Long?,
    private var listingLocalVote: Boolean = false,
    widgetWith: Int = 0
) : BaseQuickAdapter<VoteItem, BaseViewHolder>(R.layout.item_vote_image, data) {

    /**
     * The notNull delegate throws if this is read before init assigns it.
     */
    private var itemWidth by Delegates.notNull<Int>() // 宽度

    /**
     * Example for the default width: if dpToPx(71f) returned 213 on a 1080 px wide screen, each
     * item would be (1080-213)/2 = 433 px wide.
     */
    init {
        // 如果传入的宽度小于等于 0，则使用默认宽度计算
        itemWidth = if (widgetWith <= 0) {
            (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(71f)) / 2
        } else {
            widgetWith
        }
    }

    fun setVoteStatus(voteStatus: Int?) {
        // A null status is ignored, so the stored status cannot be set back to null here.
        if (voteStatus == null || voteStatus == this.voteStatus) return // 为空或未变化时不做处理

        this.voteStatus = voteStatus
        // Every row's choice of view depends on the status, so all rows are rebound.
        notifyDataSetChanged() // 通知数据发生变化
    }

    fun updateTotalCount(isVote: Boolean) {
        // A null total counts as 0. Voting from null gives 1, and cancelling from 0 stays at 0.
        if (isVote) {
            // 投票 +1
            totalCount = (totalCount ?: 0L) + 1
        } else {
            // 取消投票 -1
            totalCount = maxOf((totalCount ?: 0L) - 1, 0L)
        }
    }

    /**
     * Views are looked up with getViewOrNull, so a layout without some id just skips the steps for
     * that view.
     */
    override fun convert(holder: BaseViewHolder, item: VoteItem) {
        val llVoteImage = holder.getViewOrNull<LinearLayout>(R.id.ll_vote_image)
        val ivImage = holder.getViewOrNull<ShapeableImageView>(R.id.iv_image)
        val tvContent = holder.getViewOrNull<TextView>(R.id.tv_content)

        // 未投票视图
        val llNotVote = holder.getViewOrNull<LinearLayout>(R.id.ll_not_vote)

        // 投票结果视图
        val llVoteResult = holder.getViewOrNull<LinearLayout>(R.id.ll_vote_result)
        val tvContentVoted = holder.getViewOrNull<TextView>(R.id.tv_content_voted)
        val tvVoteCount = holder.getViewOrNull<TextView>(R.id.tv_vote_count)
        val ivVoteCheck = holder.getViewOrNull<ImageView>(R.id.iv_vote_check)
        val pbVote = holder.getViewOrNull<ProgressBar>(R.id.pb_vote)
        val pbNotVoteOperating = holder.getViewOrNull<ProgressBar>(R.id.pb_not_vote_operating)
        val pbVoteOperating = holder.getViewOrNull<ProgressBar>(R.id.pb_vote_operating)
        // The cell's layout params are reassigned so the new width takes effect.
        llVoteImage?.layoutParams?.apply {
            width = itemWidth
            llVoteImage.layoutParams = this
        }
        ivImage?.layoutParams?.apply {
            width = itemWidth
            // Integer math: with itemWidth 433, 433*114/152 gives 324 after truncation.
            height = itemWidth * 114 / 152 // 根据宽度的比例计算高度 114:152
            ivImage.layoutParams = this
        }
        // 检查是否显示投票结果
        if (canShowVoteResult(data, voteStatus) || listingLocalVote) {
            // The finished status only changes the background; the result views below are the same
            // in both cases.
            if (voteStatus == VoteTimeStatus.STATUS_FINISH.status) {
                llVoteImage?.setBackgroundResource(R.drawable.bg_item_vote_image_finish)
            } else {
                llVoteImage?.setBackgroundResource(R.drawable.bg_item_vote_image)
            }
            // 显示投票结果相关视图
            llNotVote?.hide()
            llVoteResult?.show()
            pbVote?.show()
            // 设置投票内容和票数
            tvContentVoted?.text = "${item.name}."
            // A null or negative count is shown as 0.
            tvVoteCount?.text = "${maxOf(item.count ?: 0L, 0L)}票"
            // The progress drawable marks whether this item is the user's own vote.
            pbVote?.progressDrawable = context.getDrawable(
                if (item.is_vote == true) R.drawable.bg_progressbar_vote_image_done
                else R.drawable.bg_progressbar_vote_image_undone
            )
            // The percentage uses the adapter's totalCount, so it reflects the last
            // updateTotalCount before this bind.
            pbVote?.progress = votePercent(totalCount, item)
        } else {
            // 显示未投票相关视图
            llNotVote?.show()
            llVoteResult?.hide()
            pbVote?.hide()
            tvContent?.text = item.name
        }

        // 设置选中标记
        if (item.is_vote == true) {
            // The check mark depends only on is_vote, whichever branch ran above.
            ivVoteCheck?.show()
        } else {
            ivVoteCheck?.hide()
        }

        // 加载图片
        loadImage(item.content, ivImage)

        // 隐藏加载
        pbVoteOperating?.isVisible = false
        // Both operating spinners are hidden on every bind, so a spinner shown while a vote is
        // sent clears when the row is rebound.
        pbNotVoteOperating?.isVisible = false
    }
}
