/*
 * Shows one ranking list for the server and ranking type passed in the arguments that newInstance
 * builds. initView registers the observer, reads the arguments, creates a BannerRankingListAdapter
 * over rankingList and then requests the list. When the result succeeds, the observer stamps every
 * item with fromType and replaces the adapter's data. Tapping an item opens the post, either as a
 * link or as a dynamic page, and sends a click event carrying the serverID, the post id and the
 * title of that item's ranking type.
 */
package com.galrodex.zaldador.ui.server

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentRankingListBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ui.server.adapter.BannerRankingListAdapter
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.DynamicRankingBean
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.RankingType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel

/**
 * @desc : 排行榜列表页
 */
class RankingListFragment : BaseFragment<DynamicViewModel, FragmentRankingListBinding>() {
    companion object {
        /**
         * Only rankingType and serverID go into the bundle, under the keys that initView reads
         * back.
         */
        fun newInstance(rankingType: Int, serverID: String, previousPageData: String? = "") =
            RankingListFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_FROM", rankingType)
                    putString("KEY_SERVER_ID", serverID)
                }
            }
    }

    internal var adapter: BannerRankingListAdapter? = null
    var rankingList: ArrayList<DynamicRankingBean> = arrayListOf()
    /**
     * Falls back to the collect type when the arguments are missing.
     */
    internal var fromType: Int = RankingType.RANKING_COLLECT.type
    private var serverID: String = ""

    private fun initObserver() {
        mViewModel.dynamicRankingListBeanResult.observe(this) {
            // Acts only on a successful result. A null or empty item list leaves the current list
            // unchanged.
            parseState(it, {
                if (!it.items.isNullOrEmpty()) {
                    //刷新列表
                    it.items?.forEach { item ->
                        item.type = fromType
                    }
                    adapter?.setList(it.items)
                }
            })
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Registered first, before getRankingList is called at the end of initView.
        initObserver()
        serverID = arguments?.getString("KEY_SERVER_ID") ?: ""
        fromType = arguments?.getInt("KEY_FROM", RankingType.RANKING_COLLECT.type) ?: RankingType.RANKING_COLLECT.type
        // The adapter starts out wrapping the empty rankingList, and setList later replaces that
        // data.
        adapter = BannerRankingListAdapter(rankingList)
        adapter?.setOnItemClickListener { _, _, position ->
            val mRankingDetails = adapter?.getItemOrNull(position) ?: return@setOnItemClickListener
            val mActivityID = mRankingDetails.activity_id
            // A null activity_id skips navigation, but the click is still tracked below.
            if (mActivityID != null) {
                // Clearance-share posts open gcs_skip_url as a link. Every other post opens the
                // dynamic page with its long-essay URL and media type.
                if (mRankingDetails.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                    openCommonLinkWithDefaults(
                        url = mRankingDetails.gcs_skip_url,
                        previousPageData = curPageReportData
                    )
                } else {
                    openDynamic(
                        mActivityID,
                        previousPageData = curPageReportData,
                        isFromServer = true,
                        longEssayUrl = mRankingDetails.new_long_essay_url,
                        mediaType = mRankingDetails.media_type
                    )
                }
            }
            ThinkingDataUtils.trackPageClick(
                eventId = "",
                pageName = EventPageProperties.postRankPageName,
                pageId = EventPageProperties.postRankPageId,
                contentName = EventContentProperties.eventLabel586,
                contentType = EventContentProperties.eventId586,
                visibilityInfo = ThinkingDataUtils.buildRankingEntity(
                    serverID = serverID,
                    postsID = mRankingDetails.activity_id,
                    rankingType = when (mRankingDetails.type) {
                        // A type that matches neither case is reported as an empty string.
                        RankingType.RANKING_COLLECT.type -> {
                            getFragmentString(R.string.collect_ranking_title)
                        }
                        RankingType.RANKING_COMMENT.type -> {
                            getFragmentString(R.string.comment_ranking_title)
                        }
                        else -> {
                            ""
                        }
                    }
                )
            )
        }
        mDatabind.rvRankings.adapter = adapter
        // Uses the serverID and fromType read above, so it must stay after those reads.
        mViewModel.getRankingList(serverID, fromType)
    }

    override fun layoutId(): Int = R.layout.fragment_ranking_list
}
