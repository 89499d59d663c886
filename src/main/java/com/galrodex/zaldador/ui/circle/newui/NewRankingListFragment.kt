/*
 * Shows a list of ranked posts passed in through the fragment arguments and tags each entry with
 * the ranking type. A tap either opens the post or follows a link, then reports a page-click
 * analytics event. newInstance packs the ranking type, server id and list into a Bundle, and
 * initView reads them back, so the keys on both sides must match.
 */
package com.galrodex.zaldador.ui.circle.newui

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentNewRankingListBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ui.circle.adapter.NewRankingListAdapter
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.DynamicRankingBean
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.RankingType
import com.galrodex.viewmodel.DynamicViewModel

class NewRankingListFragment : BaseFragment<DynamicViewModel, FragmentNewRankingListBinding>() {
    /**
     * Stays an empty list unless the arguments carry a list that can be read.
     */
    var rankingList = arrayListOf<DynamicRankingBean>()

    private var adapter: NewRankingListAdapter? = null

    //榜单 来自 收藏 还是评论
    private var fromType = RankingType.RANKING_COLLECT.type

    /**
     * Empty when not supplied. It is only passed into the analytics entity.
     */
    private var serverID = ""

    override fun layoutId(): Int =
        R.layout.fragment_new_ranking_list


    override fun initView(savedInstanceState: Bundle?) {
        serverID = arguments?.getString("KEY_SERVER_ID") ?: ""
        // A missing type falls back to the collect ranking.
        fromType = arguments?.getInt("KEY_FROM", RankingType.RANKING_COLLECT.type) ?: RankingType.RANKING_COLLECT.type
        arguments?.getSerializable(KEY_RANKING_LIST)?.let {
            // A stored value that is not an ArrayList throws inside runCatching and is swallowed,
            // leaving the list empty.
            runCatching {
                rankingList = it as ArrayList<DynamicRankingBean>
                // Stamping every entry with fromType lets the click handler pick the matching
                // ranking title for analytics.
                rankingList.forEach { itTemp -> itTemp.type = fromType }//加入类型
            }
        }

        // The adapter is built only after the arguments are read, so it shares the resolved list
        // instance.
        adapter = NewRankingListAdapter(rankingList)
        adapter?.apply {
            setOnItemClickListener { _, _, position ->
                getItemOrNull(position)?.let {
                    (it as? DynamicRankingBean)?.let {
                        val activityId = it.activity_id
                        // With no activity_id there is no navigation, but the analytics event
                        // below is still sent.
                        if (activityId != null) {
                            // Clearance-share posts open their gcs_skip_url as a link; every other
                            // publish type opens the post detail.
                            if (it.publish_type != PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                                openDynamic(
                                    dynamicId = activityId,
                                    isFromServer = true,
                                    previousPageData = curPageReportData,
                                    mediaType = it.media_type,
                                    longEssayUrl = it.new_long_essay_url,
                                )
                            } else {
                                openCommonLinkWithDefaults(url = it.gcs_skip_url, curPageReportData)
                            }
                        }
                        val pageEventLabel = EventPageProperties.postRankPageName
                        val pageEventID = EventPageProperties.postRankPageId
                        val contentEventLabel = EventContentProperties.eventLabel586
                        val contentEventID = EventContentProperties.eventId586
                        // The entity is labelled with the localized ranking title for the entry's
                        // type, for example RANKING_COMMENT gives the comment ranking title. Any
                        // other type gives an empty label.
                        val defaultEntity = ThinkingDataUtils.buildRankingEntity(serverID, it.activity_id,
                            when (it.type) {
                                RankingType.RANKING_COLLECT.type -> getFragmentString(R.string.collect_ranking_title)
                                RankingType.RANKING_COMMENT.type -> getFragmentString(R.string.comment_ranking_title)
                                else -> ""
                            }
                        )
                        // Sent with an empty eventId; the page and content fields come from fixed
                        // constants.
                        ThinkingDataUtils.trackPageClick(
                            eventId = "",
                            pageId = pageEventID,
                            pageName = pageEventLabel,
                            contentName = contentEventLabel,
                            contentType = contentEventID,
                            visibilityInfo = defaultEntity

                        )
                    }
                }
            }
        }
        mDatabind.rvRankings.adapter = adapter
    }

    companion object {
        /**
         * Shared by newInstance when writing the list and by initView when reading it back.
         */
        const val KEY_RANKING_LIST = "KEY_RANKING_LIST"

        /**
         * Builds the fragment with the ranking type, server id and list in its arguments. Only
         * those three values are stored in the Bundle.
         */
        fun newInstance(
            rankingType :Int,
            serverID: String,
            ranking: ArrayList<DynamicRankingBean>,
            previousPageData: String?=""
        ): NewRankingListFragment {
            val bundle = Bundle()
            bundle.putInt("KEY_FROM", rankingType)
            bundle.putString("KEY_SERVER_ID", serverID)
            bundle.putSerializable(KEY_RANKING_LIST, ranking)
            return NewRankingListFragment().apply {
                arguments = bundle
            }
        }
    }
}
