/*
 * Shows a vote inside a list row: a header with the title and single or multiple mode, a voter
 * count, a remaining-time label, up to two options and a footer link to the full vote. A caller
 * sets the click listener and then calls bindVoteModule for each vote. That call stores the
 * module, picks the text or image layout from the first option's content type, builds a fresh
 * adapter over the first two options, and styles the footer by whether the vote is finished.
 * Option taps go from the adapter's child-click callback through handleVoteItemClick. It checks
 * the stored voteModule's mode and then reports the option id and whether to add or remove a vote.
 */
package com.galrodex.zaldador.widget.vote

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
import com.galrodex.zaldador.ext.setRightDrawable
import com.galrodex.model.bean.VoteContentType
import com.galrodex.model.bean.VoteItem
import com.galrodex.model.bean.VoteMode
import com.galrodex.model.bean.VoteModule
import com.galrodex.model.bean.VoteTimeStatus
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import kotlin.math.max

/**
 * Description: 列表中的投票布局
 */
class VoteLayoutInList : LinearLayout {
    //点击投票监听
    private var clickVoteItemListener : ((String, Boolean) -> Unit)? = null
    private var updateUserVoteCountListener : ((Long) -> Unit)? = null
    private var txtAdapter: VoteTxtAdapter? = null
    private var imageAdapter: VoteImageAdapter? = null
    //投票内容数据对象
    var voteModule: VoteModule? = null
    private var contentType = VoteContentType.TYPE_TXT.value
    /**
     * Millisecond lengths of a day, an hour and a minute, used by formatEndTime.
     */
    private val oneDayMillis = 86_400_000L
    private val oneHourMillis = 3_600_000L
    private val oneMinuteMillis = 60_000L
    private lateinit var mContext: Context
    private lateinit var rootView: View
    private lateinit var voteTypeView: TextView
    private lateinit var timeStatusView: TextView
    private lateinit var userCountView: TextView
    private lateinit var txtListView: RecyclerView
    private lateinit var imageListView: RecyclerView
    private lateinit var goDetailView: TextView

    /**
     * Only this constructor inflates the layout. The one- and two-argument forms delegate here
     * with null attributes and style 0, so every construction path runs initViews.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        initViews(context)
    }
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Reports a tap only when it hits the option's ll_vote_txt view. A position outside
     * adapter.data, or an entry that is not a VoteItem, is dropped.
     */
    private fun onTxtItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (view.id == R.id.ll_vote_txt) {
            adapter.data.getOrNull(position)?.let { voteItem ->
                voteItem as? VoteItem
            }?.let { handleVoteItemClick(it) }
        }
    }

    /**
     * Same handling as onTxtItemChildClick, but for the ll_vote_image view in the image grid.
     */
    private fun onImageItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (view.id == R.id.ll_vote_image) {
            adapter.data.getOrNull(position)?.let { voteItem ->
                voteItem as? VoteItem
            }?.let { handleVoteItemClick(it) }
        }
    }

    /**
     * end_time is read as seconds and scaled to milliseconds. A missing or non-numeric value
     * becomes 0, so it shows as finished.
     */
    private fun formatEndTime(endTimeStamp: String?): String {
        val endTimeMillis = endTimeStamp?.toLongOrNull()?.times(1000L)
        val endTimeIn = endTimeMillis ?: 0L
        val currentTime = System.currentTimeMillis()
        if (endTimeIn <= currentTime) return context.getString(R.string.had_finished)
        // Each unit is truncated from the same difference, and the largest nonzero one wins. For
        // example, 90,000,000 ms left gives 1 day, 5,400,000 ms gives 1 hour, and 30,000 ms gives
        // 0 minutes, which is raised to 1.
        val diff = (endTimeIn - currentTime).toDouble()
        val days = (diff / oneDayMillis).toInt()
        val hours = (diff / oneHourMillis).toInt()
        val minutes = (diff / oneMinuteMillis).toInt()
        return when {
            days > 0 -> "${days}天后结束"
            hours > 0 -> "${hours}小时后结束"
            else -> "${max(minutes, 1)}分钟后结束"
        }
    }

    /**
     * The first option's content_type decides the layout for the whole vote. A null module, a null
     * list or an empty list falls back to text.
     */
    private fun resolveContentType(voteModule: VoteModule?): Int {
        return voteModule?.votes?.getOrNull(0)?.content_type ?: VoteContentType.TYPE_TXT.value
    }

    private fun initViews(context: Context) {
        mContext = context
        // Inflates with attachToRoot set to true, so the layout's children are added to this view.
        // These lateinit lookups must finish before bindVoteModule touches them.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_vote_in_list, this, true)
        voteTypeView = rootView.findViewById(R.id.tv_vote_type)
        timeStatusView = rootView.findViewById(R.id.tv_time_status)
        userCountView = rootView.findViewById(R.id.tv_vote_user_count)
        txtListView = rootView.findViewById(R.id.rv_vote_txt)
        imageListView = rootView.findViewById(R.id.rv_vote_image)
        goDetailView = rootView.findViewById(R.id.tv_go_detail_vote)
    }

    fun bindVoteModule(voteModule: VoteModule?) {
        this.voteModule = voteModule
        contentType = resolveContentType(voteModule)
        val title = voteModule?.vote_title
        val hasTitle = !title.isNullOrBlank()
        // The mode text is multiple only for MODE_MULTI. Any other or null mode reads as single.
        val modeText = context.getString(
            if (voteModule?.vote_mode == VoteMode.MODE_MULTI.mode) {
                R.string.vote_mode_multiple
            } else {
                R.string.vote_mode_single
            }
        )
        // A null or blank title leaves only the mode text in the header.
        voteTypeView.text = if (hasTitle) "$title $modeText" else modeText

        val userCount = voteModule?.user_vote_count ?: 0L
        // A null count shows as 0, and a negative count is clamped to 0.
        userCountView.text = context.getString(R.string.vote_user_count, max(userCount, 0L).toString())

        val overStatus = VoteTimeStatus.STATUS_FINISH.status
        // Finished is taken from vote_status alone. A vote with a past end_time but another status
        // still goes through formatEndTime, which also returns the finished text.
        val finished = voteModule?.vote_status == overStatus
        timeStatusView.text = if (finished) context.getString(R.string.had_finished) else formatEndTime(voteModule?.end_time)

        val resolvedType = resolveContentType(voteModule)
        // Both adapters are cleared before rebinding. This way the hidden list keeps no adapter
        // from an earlier vote when the content type changes between binds.
        txtListView.adapter = null
        imageListView.adapter = null
        if (resolvedType == VoteContentType.TYPE_TXT.value) {
            txtListView.visible()
            imageListView.gone()
            if (voteModule != null) {
                val votes = voteModule.votes
                if (votes != null) {
                    // Only the first two options are shown, while hasVoted is given the full
                    // option list rather than the trimmed copy.
                    val limitVotes = if (votes.size > 2) ArrayList(votes.subList(0, 2)) else ArrayList(votes)
                    txtAdapter = VoteTxtAdapter(
                        limitVotes,
                        voteModule.vote_status,
                        voteModule.vote_total,
                        hasVoted(votes)
                    ).apply {
                        addChildClickViewIds(R.id.ll_vote_txt)
                    }
                    txtAdapter?.setOnItemChildClickListener { adapter, view, position ->
                        onTxtItemChildClick(
                            adapter,
                            view,
                            position
                        )
                    }
                    txtListView.adapter = txtAdapter
                }
            }
        } else if (resolvedType == VoteContentType.TYPE_IMAGE.value) {
            txtListView.gone()
            imageListView.visible()
            if (voteModule != null) {
                val votes = voteModule.votes
                if (votes != null) {
                    val limitVotes = if (votes.size > 2) ArrayList(votes.subList(0, 2)) else ArrayList(votes)
                    val screenUtils = ZHScreenUtils
                    // The two columns share the screen width left after 87dp of spacing. On a 1080
                    // px screen where 87dp is 261 px, each item gets about 409 px.
                    val itemWidth = (screenUtils.getScreenWidth() - screenUtils.dpToPx(87f)) / 2
                    imageAdapter = VoteImageAdapter(
                        limitVotes,
                        voteModule.vote_status,
                        voteModule.vote_total,
                        hasVoted(votes),
                        itemWidth
                    ).apply {
                        addChildClickViewIds(R.id.ll_vote_image)
                    }
                    imageAdapter?.setOnItemChildClickListener { adapter, view, position ->
                        onImageItemChildClick(
                            adapter,
                            view,
                            position
                        )
                    }
                    // Two grid columns, matching the half-width items computed above.
                    imageListView.layoutManager = GridLayoutManager(context, 2)
                    imageListView.adapter = imageAdapter
                }
            }
        }

        // The footer text, color and arrow icon switch between the finished style and the ongoing
        // style.
        if (finished) {
            goDetailView.setText(R.string.vote_finish_see_detail)
            goDetailView.setTextColor(context.getColor(R.color.txt_secondary))
            goDetailView.setRightDrawable(R.drawable.ic_right_arrow)
        } else {
            goDetailView.setText(R.string.more_options)
            goDetailView.setTextColor(context.getColor(R.color.dk_blue))
            goDetailView.setRightDrawable(R.drawable.arrow_right_blue)
        }
    }

    /**
     * Does nothing when no module is bound, when the mode is neither single nor multiple, or when
     * the option has no vote_id.
     */
    private fun handleVoteItemClick(voteItem: VoteItem) {
        when(voteModule?.vote_mode) {
            VoteMode.MODE_SINGLE.mode -> {
                val voteId = voteItem.vote_id ?: return
                // In single mode, tapping the voted option withdraws that vote. Tapping another
                // option is reported only when hasVoted is false for the module's full option
                // list, so the tap is ignored instead of switching the choice.
                if (voteItem.is_vote == true) {
                    clickVoteItemListener?.invoke(voteId, false)
                } else {
                    if (!hasVoted(voteModule?.votes)) {
                        clickVoteItemListener?.invoke(voteId, true)
                    }
                }
            }
            VoteMode.MODE_MULTI.mode -> {
                val voteId = voteItem.vote_id ?: return
                // In multiple mode, each option toggles on its own, and no limit on the number of
                // choices is checked here.
                if (voteItem.is_vote == true) {
                    clickVoteItemListener?.invoke(voteId, false)
                } else {
                    clickVoteItemListener?.invoke(voteId, true)
                }
            }
        }
    }

    fun setClickVoteItemListener(listener: ((String, Boolean) -> Unit)?) {
        clickVoteItemListener = listener
    }

    fun setUpdateUserVoteCountListener(listener: ((Long) -> Unit)?) {
        updateUserVoteCountListener = listener
    }
}
