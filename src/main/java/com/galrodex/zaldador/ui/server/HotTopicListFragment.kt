/*
 * Shows hot topics handed over through navigation arguments, opens a topic screen on tap, and
 * reports page visits and clicks to analytics. The companion's helper packs the topic list and
 * server id into a bundle, and initView reads both back. Sizes are measured after layout, and a
 * scroll listener compares the scroll distance against them to show or hide a compact title and a
 * small header image.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentHotTopicListBinding
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.adapter.HotTopicListAdapter
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.DynamicViewModel
import kotlin.math.abs

class HotTopicListFragment : BaseFragment<DynamicViewModel, FragmentHotTopicListBinding>() {

    /**
     * Replaced in initView by the argument list before the adapter is built, because the adapter
     * is given this instance.
     */
    var hotTopicList: ArrayList<ServerTopicBean> = ArrayList()
    /**
     * Stays 0 until the posted measurement runs after layout, so scrolls before then use a
     * threshold built from whatever has been measured.
     */
    var ivBgHeght = 0
    var titleBottomY = 0
    /**
     * 0 means not yet toggled, 1 means the compact title is shown and 2 means it is hidden; this
     * stops the listener from applying the same visibility on every scroll step.
     */
    var titleShow = 0

    companion object {
        private const val KEY_SERVER_ID = "KEY_SERVER_ID"
        private const val KEY_HOT_TOPIC_LIST = "KEY_HOT_TOPIC_LIST"
        private const val KEY_PREVIOUS_PAGE_DATA = "KEY_PREVIOUS_PAGE_DATA"
        fun navigateToHotTopicList(activity: Activity, topicList: ArrayList<ServerTopicBean>, serverID: String?, previousPageData: String?) {
            // The ArrayList goes into the bundle as a Serializable, which is how initView fetches
            // it back.
            activity.navigate2(R.id.action_hotTopicListFragment,
                bundleOf(
                    KEY_HOT_TOPIC_LIST to topicList,
                    KEY_SERVER_ID to serverID,
                    KEY_PREVIOUS_PAGE_DATA to previousPageData
                )
            )
        }
    }

    override fun layoutId() = R.layout.fragment_hot_topic_list

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument keeps the empty default, and any value that is not an ArrayList falls
        // back to an empty list through the safe cast.
        arguments?.getSerializable(KEY_HOT_TOPIC_LIST)?.apply {
            hotTopicList = this as? ArrayList<ServerTopicBean> ?: ArrayList()
        }
        // The compact title and small image start hidden, and the scroll listener reveals them.
        mDatabind.titleBar.tvCenter.gone()
        mDatabind.ivBgSmall.gone()
        mDatabind.titleBar.setLeftImageClickListener {
            popBackFragment()
        }
        mDatabind.rvTopics.adapter = HotTopicListAdapter(hotTopicList).apply {
            setOnItemClickListener { adapter, view, position ->
                (adapter.getItemOrNull(position) as? ServerTopicBean)?.apply {
                    // Items without an id are ignored, with no tracking and no navigation.
                    val topicID = this.id ?: return@apply
                    // A missing server id is reported as an empty string.
                    ThinkingDataUtils.trackPageContent(EventPageProperties.hotTopicListId, EventPageProperties.hotTopicListName, ConversionEntityUtils.buildHotTopicJson(arguments?.getString(KEY_SERVER_ID) ?: "", topicID))
                    DynamicTopicFragment.openTopic(requireActivity(), topicID, curPageReportData)
                }
            }
        }
        // The height is only known after layout, hence the post.
        mDatabind.ivBg.post {
            ivBgHeght = mDatabind.ivBg.height
        }
        mDatabind.titleBar.post {
            // This is the title bar's bottom edge in its parent, for example y 0 and height 56
            // give 56.
            titleBottomY = mDatabind.titleBar.y.toInt() + mDatabind.titleBar.height
        }
        // Show the compact title once the header image has scrolled under the title bar
        mDatabind.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                // With ivBgHeght 300 and titleBottomY 80 the threshold is 220, so scrolling down
                // to 220 or beyond shows the compact title once, and abs keeps the threshold
                // non-negative if the bar ends below the image.
                if (titleShow != 1 && scrollY >= abs(ivBgHeght - titleBottomY)) {
                    titleShow = 1
                    mDatabind.titleBar.tvCenter.visible()
                    mDatabind.ivBgSmall.visible()
                }
            } else if (scrollY < oldScrollY) {
                // Scrolling back up below the same threshold hides them, so both directions share
                // one boundary.
                if (titleShow != 2 && scrollY < abs(ivBgHeght - titleBottomY)) {
                    titleShow = 2
                    mDatabind.titleBar.tvCenter.gone()
                    mDatabind.ivBgSmall.gone()
                }
            }
        })
        val previousPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.hotTopicListName, EventPageProperties.hotTopicListId)
        // This is set before any click can fire, so openTopic receives this page's data as the
        // previous page.
        curPageReportData = previousPageReportData
        goUploadPageVisit("",
            EventPageProperties.hotTopicListName,
            EventPageProperties.hotTopicListId,
            ConversionEntityUtils.buildJsonString("serverID" to arguments?.getString(KEY_SERVER_ID).toString()))
    }

    override fun resetStatusBar() {
        // Lets the title bar extend under the status bar.
        setViewInvadeStatusBar(mDatabind.titleBar)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
