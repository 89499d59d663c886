/*
 * A vote card built on LinearLayout: it shows the title with a single or multiple mode label, the
 * participant count, the time left, and the options as a text list or a two-column image grid.
 * bindVoteModule must run first, since it stores the module, picks the content type from the first
 * option, builds the matching adapter and wires its child clicks. Taps go through onVoteItemClick,
 * which checks status and mode and only reports the wanted change to clickVoteItemListener,
 * leaving the data untouched. The host then calls updateItemOperating around its request and
 * updateVoteResult with the outcome, which edits the items and the module's user_vote_count in
 * place.
 */
package com.galrodex.zaldador.widget.vote

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.hasVoted
import com.galrodex.model.bean.VoteContentType
import com.galrodex.model.bean.VoteItem
import com.galrodex.model.bean.VoteMode
import com.galrodex.model.bean.VoteModule
import com.galrodex.model.bean.VoteTimeStatus
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import kotlin.math.max

class VoteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var context: Context
    /**
     * LayoutInflater.inflate with attachToRoot true returns the root it was given, so this holds
     * the widget itself.
     */
    private lateinit var rootView: View
    private lateinit var voteTypeView: TextView
    private lateinit var timeStatusView: TextView
    private lateinit var userCountView: TextView
    private lateinit var txtRecyclerView: RecyclerView
    private lateinit var imageRecyclerView: RecyclerView
    /**
     * Gets the option's vote_id and the requested state: true to vote, false to withdraw.
     */
    private var clickVoteItemListener: ((voteId: String, isVote: Boolean) -> Unit)? = null
    /**
     * Gets the participant count after applyVoteToList changed it; bindVoteModule sets the count
     * without calling it.
     */
    private var updateUserVoteCountListener: ((userVoteCount: Long) -> Unit)? = null

    /**
     * Only the adapter matching the content type of the latest bind is rebuilt; the other keeps
     * whatever an earlier bind left.
     */
    private var txtAdapter: VoteTxtAdapter? = null
    private var imageAdapter: VoteImageAdapter? = null

    /**
     * Gets the adapter position of the tapped image.
     */
    private var viewImageListener: ((pos: Int) -> Unit)? = null

    // 创建一天的毫秒数
    private var oneDayMillis = 24 * 60 * 60 * 1000L      // 这将是 86400000

    // 创建一小时的毫秒数
    private var oneHourMillis = 60 * 60 * 1000L  // 这将是 3600000

    // 创建一分钟的毫秒数
    private var oneMinuteMillis = 60 * 1000L  // 这将是 60000

    /**
     * Held by reference: applyVoteToList and markFinished write their changes into this same
     * object.
     */
    private var voteModule: VoteModule? = null
    /**
     * Set by bindVoteModule from the first option and used by updateVoteResult to choose the
     * adapter.
     */
    private var contentType = VoteContentType.TYPE_TXT.value

    /**
     * Assigns every lateinit view before any public method can run.
     */
    init {
        initViews(context)
    }

    /**
     * Only the row container counts as a vote tap; the as? cast returns quietly for a position
     * outside the data.
     */
    private fun onTxtItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ll_vote_txt) {
            val item = adapter.data.getOrNull(position) as? VoteItem ?: return
            onVoteItemClick(item)
        }
    }

    /**
     * On an image card, the picture opens the viewer through viewImageListener and the rest of the
     * card votes.
     */
    private fun onImageItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? VoteItem ?: return
        when (view.id) {
            R.id.iv_image -> {
                viewImage(position)
            }
            R.id.ll_vote_image -> {
                onVoteItemClick(item)
            }
        }
    }

    /**
     * end_time is in seconds and is scaled to milliseconds; null or non-numeric text becomes 0,
     * which is in the past and so reads as finished.
     */
    private fun formatEndTime(endTimeStamp: String?): String {
        var endTime = try {
            endTimeStamp?.toLong()?.times(1000) ?: 0L
        } catch (e: Exception) {
            0L
        }
        val currentTime = System.currentTimeMillis()

        if (endTime <= currentTime) {
            return context.getString(R.string.had_finished)
        }

        val timeDifference = endTime - currentTime
        // Each unit is the whole remaining span truncated, not a remainder: 90 minutes left gives
        // days 0 and hours 1, so the hour text with 1 is shown, and 25 hours gives 1 day.
        val days = (timeDifference.toDouble() / oneDayMillis).toInt()
        val hours = (timeDifference.toDouble() / oneHourMillis).toInt()
        val minutes = (timeDifference.toDouble() / oneMinuteMillis).toInt()
        // Under one minute left, minutes is 0, and max lifts it to 1 so the text never says 0
        // minutes.
        return if (days > 0) {
            "${days}天后结束"
        } else if (hours > 0) {
            "${hours}小时后结束"
        } else {
            "${max(minutes, 1)}分钟后结束"
        }
    }

    /**
     * The whole vote takes the first option's content_type; a null module or an empty list falls
     * back to text.
     */
    private fun getContentType(voteModule: VoteModule?): Int {
        return voteModule?.votes?.getOrNull(0)?.content_type ?: VoteContentType.TYPE_TXT.value
    }


    private fun initViews(context: Context) {
        this.context = context
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_vote, this, true)
        voteTypeView = rootView.findViewById(R.id.tv_vote_type)
        timeStatusView = rootView.findViewById(R.id.tv_time_status)
        userCountView = rootView.findViewById(R.id.tv_vote_user_count)
        txtRecyclerView = rootView.findViewById(R.id.rv_vote_txt)
        imageRecyclerView = rootView.findViewById(R.id.rv_vote_image)
    }

    /**
     * Sets localOperating, which makes onVoteItemClick ignore the item, and only touches a list
     * that is visible.
     */
    fun updateItemOperating(isOperating: Boolean, operateId: String?) {
        if (txtRecyclerView.visibility == View.VISIBLE) {
            txtAdapter?.data?.let { items ->
                // A blank id clears the operating state of every item
                if (operateId.isNullOrBlank()) {
                    items.forEach { it.localOperating = false }
                    txtAdapter?.notifyDataSetChanged()
                    // The return sits inside an inline let, so it leaves the whole method and
                    // skips the image list check.
                    return
                }
                // An id not in the list changes nothing.
                val index = items.indexOfFirst { it.vote_id == operateId }
                if (index >= 0) {
                    items[index].localOperating = isOperating
                    txtAdapter?.notifyItemChanged(index)
                }
            }
        }
        if (imageRecyclerView.visibility == View.VISIBLE) {
            imageAdapter?.data?.let { items ->
                if (operateId.isNullOrBlank()) {
                    items.forEach { it.localOperating = false }
                    imageAdapter?.notifyDataSetChanged()
                    return
                }
                val index = items.indexOfFirst { it.vote_id == operateId }
                if (index >= 0) {
                    items[index].localOperating = isOperating
                    imageAdapter?.notifyItemChanged(index)
                }
            }
        }
    }


    /**
     * Applies a confirmed result and hands isVote to the adapter's updateTotalCount; a contentType
     * matching neither case does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateVoteResult(voteId: String, isVote: Boolean) {
        when (contentType) {
            VoteContentType.TYPE_TXT.value -> {
                txtAdapter?.let { adapter ->
                    val items = adapter.data
                    applyVoteToList(items, voteId, isVote)
                    adapter.updateTotalCount(isVote)
                    adapter.notifyDataSetChanged()
                }
            }
            VoteContentType.TYPE_IMAGE.value -> {
                imageAdapter?.let { adapter ->
                    val items = adapter.data
                    applyVoteToList(items, voteId, isVote)
                    adapter.updateTotalCount(isVote)
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }


    /**
     * Does nothing when no item has voteId. hasVoted is checked before is_vote changes below, so
     * the participant count only grows when the list had no vote before this one. It is lowered
     * again when an unvote leaves the list with no vote.
     */
    private fun applyVoteToList(list: List<VoteItem>, voteId: String, isVote: Boolean) {
        list.firstOrNull { it.vote_id == voteId }?.apply {
            if (isVote && !list.hasVoted()) {
                voteModule?.let {
                    it.user_vote_count = (it.user_vote_count ?: 0L) + 1L
                }
                showUserVoteCount()
            }
            // Read before the overwrite so that withdrawing an option that was not voted never
            // lowers the count: in multi mode with A and B voted, withdrawing A keeps the count
            // since B remains, and withdrawing B then lowers it by one.
            val wasVoted = is_vote == true
            is_vote = isVote
            if (!isVote && wasVoted && !list.hasVoted()) {
                voteModule?.let {
                    it.user_vote_count = maxOf((it.user_vote_count ?: 0L) - 1L, 0L)
                }
                showUserVoteCount()
            }
            // The option's own count moves by one and is held at 0 or above.
            if (isVote) {
                count = (count ?: 0L) + 1L
            } else {
                count = maxOf((count ?: 0L) - 1L, 0L)
            }
        }
    }


    /** Shows the participant count, never below 0, and reports it to the listener. */
    private fun showUserVoteCount() {
        val userVoteCount = maxOf(voteModule?.user_vote_count ?: 0L, 0L)
        userCountView.text = context.getString(R.string.vote_user_count, userVoteCount.toString())
        updateUserVoteCountListener?.invoke(userVoteCount)
    }

    /**
     * Can be called again; each call rebuilds the adapter for the current type and resets its
     * click handling.
     */
    fun bindVoteModule(voteModule: VoteModule?) {
        this.voteModule = voteModule
        contentType = getContentType(voteModule)
        val title = voteModule?.vote_title
        // Any vote_mode other than the multi value, null included, gets the single label.
        val mode = if (voteModule?.vote_mode == VoteMode.MODE_MULTI.mode) {
            context.getString(R.string.vote_mode_multiple)
        } else {
            context.getString(R.string.vote_mode_single)
        }
        val voteTitle = if (title.isNullOrBlank()) mode else "$title $mode"
        voteTypeView.text = voteTitle
        // Uses the same floor at 0 as showUserVoteCount.
        this.userCountView.text = context.getString(R.string.vote_user_count, maxOf(this.voteModule?.user_vote_count ?: 0L, 0L).toString())

        // Only the status marks it finished here; a past end_time gives the same text but leaves
        // vote_status as it is, and onVoteItemClick checks only the status.
        val isFinished = voteModule?.vote_status == VoteTimeStatus.STATUS_FINISH.status
        timeStatusView.text = if (isFinished)  context.getString(R.string.had_finished) else formatEndTime(voteModule?.end_time)

        when (getContentType(voteModule)) {
            VoteContentType.TYPE_TXT.value -> {
                txtRecyclerView.show()
                imageRecyclerView.hide()
                voteModule?.votes?.let {
                    txtAdapter = VoteTxtAdapter(
                        data = it,
                        voteStatus = voteModule.vote_status,
                        totalCount = voteModule.vote_total
                    )
                    txtRecyclerView.adapter = txtAdapter

                    txtAdapter?.apply {
                        // BaseQuickAdapter only calls the child click listener for ids registered
                        // this way.
                        addChildClickViewIds(R.id.ll_vote_txt)
                        setOnItemChildClickListener { adapter, view, position ->
                            onTxtItemChildClick(adapter, view, position)
                        }
                    }
                }
            }
            VoteContentType.TYPE_IMAGE.value -> {
                txtRecyclerView.hide()
                imageRecyclerView.show()
                voteModule?.votes?.let {
                    // Each grid column gets half of the screen width minus 71 dp: on a 1080 px
                    // screen at 3x density, 71 dp is 213 px, leaving 867 and about 433 px per
                    // column.
                    val width = (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(71f)) / 2
                    imageAdapter = VoteImageAdapter(
                        data = it,
                        voteStatus = voteModule.vote_status,
                        totalCount = voteModule.vote_total,
                        widgetWith = width
                    )
                    // Two columns, matching the halved width above.
                    imageRecyclerView.layoutManager = GridLayoutManager(context, 2)
                    imageRecyclerView.adapter = imageAdapter

                    imageAdapter?.apply {
                        addChildClickViewIds(R.id.ll_vote_image, R.id.iv_image)
                        setOnItemChildClickListener { adapter, view, position ->
                            onImageItemChildClick(adapter, view, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches to finished locally, with no server call and no listener; both adapters are told,
     * so a leftover adapter from an earlier type changes too.
     */
    fun markFinished() {
        voteModule?.vote_status = VoteTimeStatus.STATUS_FINISH.status
        timeStatusView.text = context.getString(R.string.had_finished)
        txtAdapter?.setVoteStatus(VoteTimeStatus.STATUS_FINISH.status)
        imageAdapter?.setVoteStatus(VoteTimeStatus.STATUS_FINISH.status)
    }





    /**
     * A finished or waiting vote shows a toast instead, and an item with localOperating set is
     * ignored. In single mode, tapping the voted option withdraws it, and an unvoted option is
     * only requested while no option is voted, so the user must withdraw first. Multi mode toggles
     * the tapped option. A null vote_id or any other mode sends nothing.
     */
    fun onVoteItemClick(voteItem: VoteItem) {
        if (voteModule?.vote_status == VoteTimeStatus.STATUS_FINISH.status) {
            ZHToastUtils.showLongResId(R.string.vote_finished)
        } else if (voteModule?.vote_status == VoteTimeStatus.STATUS_START_WAIT.status) {
            ZHToastUtils.showLongResId(R.string.vote_start_wait)
        } else {
            if (voteItem.localOperating) return
            when (voteModule?.vote_mode) {
                VoteMode.MODE_SINGLE.mode -> {
                    voteItem.vote_id?.let {
                        if (voteItem.is_vote == true) {
                            clickVoteItemListener?.invoke(it, false)
                        } else if (!voteModule?.votes.hasVoted()) {
                            clickVoteItemListener?.invoke(it, true)
                        }
                    }
                }
                VoteMode.MODE_MULTI.mode -> {
                    voteItem.vote_id?.let {
                        if (voteItem.is_vote == true) {
                            clickVoteItemListener?.invoke(it, false)
                        } else {
                            clickVoteItemListener?.invoke(it, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the position unchanged; with no listener set, nothing happens.
     */
    fun viewImage(position: Int) {
        viewImageListener?.invoke(position)
    }

    /**
     * Pass null to stop the requests; the widget never applies a vote itself.
     */
    fun setClickVoteItemListener(listener: ((voteId: String, isVote: Boolean) -> Unit)?) {
        this.clickVoteItemListener = listener
    }

    fun setUpdateUserVoteCountListener(listener: ((userVoteCount: Long) -> Unit)?) {
        this.updateUserVoteCountListener = listener
    }



    fun setViewImageListener(listener: ((pos: Int) -> Unit)?) {
        this.viewImageListener = listener
    }


}
