/*
 * Shows a pull-to-refresh list of recommended game cards and starts one card's video at a time.
 * The card it starts is the first completely visible video card, chosen after load and each time
 * scrolling stops. The view model's card-list result refills mRecommendList, which the adapter
 * holds, so the list is cleared and refilled in place and then the adapter is notified.
 * mCurrentPlayingIndex and player remember the card last started: the scroll listener releases
 * other attached cards while moving, and onPause and onResume pause or resume that player. Clicks
 * either open or download the game or open a web detail page, and report click events to the
 * analytics helper.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGameRecommendBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getContentOffset
import com.galrodex.zaldador.ext.getDownloadTypeForPackages
import com.galrodex.zaldador.ext.openOrDownloadApk
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.util.NetWorkUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.GameOpenDownloadType
import com.galrodex.model.bean.GamePropagandaType
import com.galrodex.model.bean.RecommendGameCard
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.DkLogUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GameRecommendFragment : BaseFragment<DiscoverViewModel, FragmentGameRecommendBinding>() {
    /**
     * Backing list shared with mAdapter, which was built on this instance; it must be changed in
     * place, because assigning a new list would leave the adapter showing the old one.
     */
    private val mRecommendList = arrayListOf<RecommendGameCard>()
    private val mAdapter = GameRecommendAdapter(mRecommendList)
    /**
     * Adapter position of the card last started by playFirstCompletelyVisibleItem, or -1 for none;
     * refresh sets it back to -1.
     */
    private var mCurrentPlayingIndex = -1
    /**
     * Player of the started card; it stays null until some video has started, which is how
     * onResume chooses between resuming and searching.
     */
    private var player: StandardGSYVideoPlayer? = null
    override fun layoutId(): Int = R.layout.fragment_game_recommend

    /**
     * Inflated with no parent; yields null when the fragment has no context, and then initView
     * adds no footer.
     */
    private fun getFooterView(): View? {
        val footView: View? = context?.let {
            LayoutInflater.from(requireContext()).inflate(R.layout.footer_game_recommend, null)
        }
        //这里一定 return footView ,不然不会显示
        return footView
    }

    override fun onResume() {
        super.onResume()
        // Resumes the remembered player, or when none exists yet tries to start the first
        // completely visible video.
        player?.onVideoResume() ?: run { playFirstCompletelyVisibleItem() }
        // A page visit is reported on every resume, not only the first.
        goUploadPageVisit("", EventPageProperties.discoverGameRecommendPageId, EventPageProperties.discoverGameRecommendPageName)
    }

    override fun onPause() {
        super.onPause()
        player?.onVideoPause()
    }

    override fun createObserver() {
        mViewModel.getGameRecommendCardListResult.observe(this) { result ->
            mDatabind.srl.finishRefresh()
            parseState(result, {
                // On success the list is replaced; a null list leaves it empty, so the empty view
                // set below shows.
                mRecommendList.clear()
                it.list?.let { recommendCard ->
                    mRecommendList.addAll(recommendCard)
                }
                mAdapter.notifyDataSetChanged()
            })
            // The empty view is created once, on the first result of any outcome; later results
            // reuse it.
            if (!mAdapter.hasEmptyView()) {
                mAdapter.setEmptyView(
                    createEmptyView(
                        layoutInflater,
                        null,
                        R.drawable.ic_empty_common,
                        R.string.more_game_stay_tuned,
                        null,
                        190f,
                        12f,
                        0f
                    )
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only starts the request; the cards arrive through the observer set in createObserver.
        mViewModel.getGameRecommendCardList()
        // The pager adds this page's root to its frame only after initView: until then it has no params.
        val params: FrameLayout.LayoutParams = mDatabind.srl.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).also { mDatabind.srl.layoutParams = it }
        // Pushes the refresh layout down by the offset from getContentOffset so content starts
        // below it.
        params.topMargin = getContentOffset(this)
        mDatabind.srl.setOnRefreshListener {
            refresh()
        }
        val rvVideo = mDatabind.rvVideo
        // Only these two view ids reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_open_game, R.id.view_transparent)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = adapter.data.getOrNull(i) as? RecommendGameCard
            item?.let {
                when (view.id) {
                    R.id.tv_open_game -> {
                        // Open type comes from getDownloadTypeForPackages for the card's package
                        // name, then drives both the report and the download count.
                        val openType: Int =
                            getDownloadTypeForPackages(item.android_package_name)
                        reportGameBtnClick(openType, item.game_name)
                        // The download count is requested only for the download type, and before
                        // openOrDownloadApk runs.
                        if (openType == GameOpenDownloadType.TYPE_DOWNLOAD.type) {
                            mViewModel.getRecommendDownloadCount(item.id)
                        }
                        openOrDownloadApk(
                            item.android_package_name,
                            item.android_package_link,
                            item.game_skip_package,
                            item.game_skip_url
                        )
                    }

                    // This path opens the detail page without sending a click report.
                    R.id.view_transparent -> {
                        openDetail(item)
                    }
                }
            }

        }

        // A tap elsewhere on the card also opens the detail page, but unlike the overlay it
        // reports event 142.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data.getOrNull(i) as? RecommendGameCard
            item?.let {
                openDetail(it)
                reportGameItemClick(
                    getDownloadTypeForPackages(item.android_package_name),
                    item.game_name
                )
            }
        }
        // Existing footers are removed first so only this footer remains.
        getFooterView()?.let {
            mAdapter.removeAllFooterView()
            mAdapter.setFooterView(it)
        }
        rvVideo.adapter = mAdapter
        // Runs before any data has loaded; with no completely visible item both positions are -1,
        // the range -1..-1 finds no card and nothing starts.
        playFirstCompletelyVisibleItem()
        rvVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Skipped while refreshing; refresh has cleared the index and new data is
                    // still on its way.
                    if (!mDatabind.srl.isRefreshing) playFirstCompletelyVisibleItem()
                } else {
                    // While scrolling, releases the items attached as children, except the one
                    // whose adapter position equals mCurrentPlayingIndex.
                    val childCount: Int = recyclerView.childCount
                    (0 until childCount).forEach {
                        val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(it))
                        DkLogUtils.i("VisibleItemPosition____ release   $position    playerIndex = $mCurrentPlayingIndex")
                        // Children with no adapter position are skipped; the current card is kept
                        // so it is not released under the player.
                        if (position != RecyclerView.NO_POSITION && position != mCurrentPlayingIndex) mAdapter.releaseItem(position)
                    }
                }
            }
        })
    }

    /**
     * Builds the detail URL from h5_link, a slash, the Base64 of the card id, and a query with the
     * playback position and the mute flag. A playing card at 5000 passes currentPosition=5000 and
     * a stopped card passes 0. isMute is the inverse of GApp.isSpeakerOn.
     */
    private fun openDetail(item: RecommendGameCard?) {
        item?.run {
            val js =
                com.galrodex.zaldador.GApp.isSpeakerOn
            val videoEncode = Base64.encodeToString((this.id ?: "").toByteArray(), Base64.DEFAULT)
            val currentPosition = if (this.isInPlayingState) this.currentPosition else 0
            openWebPage(
                R.id.webFragment,
                this.h5_link + "/$videoEncode?currentPosition=$currentPosition&isMute=${!js}",
                "",
                4,
                previousPageData = getCurPageReportData()
            )
        }
    }

    //查找第一个完全显示的Item 并播放视频
    private fun playFirstCompletelyVisibleItem() {
        // Without a network nothing starts; with no context the check is skipped and the search
        // still runs.
        context?.let {
            if (!NetWorkUtils.isNetworkAvailable(it)) {
                return
            }
        }
        val manager = mDatabind.rvVideo.layoutManager
        (manager as? LinearLayoutManager)?.let {
            // For example, if positions 2 to 4 are completely visible and only 3 has a video as
            // its first propaganda entry, 3 starts. Index -1 or an out-of-range index reads as not
            // a video.
            val firstVisibleItemPosition: Int = it.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition: Int = it.findLastCompletelyVisibleItemPosition()
            DkLogUtils.i("VisibleItemPosition____ firstVisibleItemPosition = $firstVisibleItemPosition    lastVisibleItemPosition = $lastVisibleItemPosition")
            (firstVisibleItemPosition..lastVisibleItemPosition).forEach { index ->
                val isVideo = mAdapter.data.getOrNull(index)?.let { item ->
                    item.game_propaganda?.getOrNull(0)?.let { propaganda ->
                        propaganda.category == GamePropagandaType.TYPE_VIDEO.type
                    }
                } ?: false
                // Returns after the first card that qualifies, so each call starts at most one
                // card.
                if (index != mCurrentPlayingIndex && isVideo) {
                    DkLogUtils.i("VisibleItemPosition____ play   $index")
                    mCurrentPlayingIndex = index
                    mAdapter.playItem(index)
                    // Kept for onPause and onResume.
                    player = mAdapter.getPlayer(index)
                    return
                }
            }
        }
    }


    private fun refresh() {
        // Clearing the index lets the next playFirstCompletelyVisibleItem call start any card
        // again, including the one at the old position.
        mCurrentPlayingIndex = -1
        mViewModel.getGameRecommendCardList()
    }

    /**
     * Sends event 141 for the open button, with JSON built from the open type and the game name.
     */
    private fun reportGameBtnClick(openType: Int, gameName: String?) {
        val pageName = EventPageProperties.discoverGameRecommendPageName
        val pageId = EventPageProperties.discoverGameRecommendPageId
        ThinkingDataUtils.trackPageClick(
            "",
            pageName,
            pageId,
            EventContentProperties.eventLabel141,
            EventContentProperties.eventId141,
            null,
            null,
            null,
            ConversionEntityUtils.buildDiscoverGameOpenJson(openType, gameName)
        )
    }

    /**
     * Same page and payload as the button report, but sends event 142 for a tap on the card.
     */
    private fun reportGameItemClick(openType: Int, gameName: String?) {
        val pageName = EventPageProperties.discoverGameRecommendPageName
        val pageId = EventPageProperties.discoverGameRecommendPageId
        ThinkingDataUtils.trackPageClick(
            "",
            pageName,
            pageId,
            EventContentProperties.eventLabel142,
            EventContentProperties.eventId142,
            null,
            null,
            null,
            ConversionEntityUtils.buildDiscoverGameOpenJson(openType, gameName)
        )
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar()
    }
}
