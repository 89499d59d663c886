/*
 * Hosts a two-tab pager for one server id, with a welfare list at position 0 and an activity list
 * at position 1, both built from the server id read from the arguments. initView fills the
 * fragment and title lists in matching order and hands the fragments to a FragmentStateAdapter.
 * TabLayoutMediator then labels the tabs from the titles, and a tab listener keeps the selected
 * tab bold. The companion open call writes the argument keys that initView reads, including the
 * page type that picks the starting tab. A page-change callback reports the server id through
 * ThinkingDataUtils and is unregistered in onDestroy.
 */
package com.galrodex.zaldador.ui.official.ui

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentOfficialBinding
import com.galrodex.zaldador.ext.disableTabTooltips
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setTabBold
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OfficialFragment : BaseFragment<CircleViewModel, FragmentOfficialBinding>() {

    /**
     * Fragments and titles are parallel lists: index i of each describes tab i, so they must be
     * added in the same order.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTitles = ArrayList<String>()
    private var mServerId = ""

    override fun layoutId(): Int {
        return R.layout.fragment_official
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.getString("KEY_SERVER_ID")?.let {
            mServerId = it
        }
        // A server id of "0" replaces the centre title with the hot-activity text; any other id
        // leaves the layout's title as it is.
        if (TextUtils.equals(mServerId, "0")) {
            mDatabind.titleBar.tvCenter.text = getFragmentString(R.string.hot_activity)
        }
        mDatabind.titleBar.setLeftImageClickListener {
            popBackFragment()
        }
        // Clearing first keeps both lists at exactly two entries if initView runs again on this
        // instance, since the adapter and the mediator index them by position.
        mFragments.clear()
        mTitles.clear()
        mFragments.add(WelfareFragment.newInstance(mServerId))
        mFragments.add(ActivityFragment.newInstance(mServerId))
        mTitles.add(getFragmentString(R.string.welfare))
        mTitles.add(getFragmentString(R.string.activity))
        with(mDatabind.vp2Official) {
            adapter = object : FragmentStateAdapter(
                childFragmentManager,
                lifecycle
            ) {
                override fun createFragment(position: Int): Fragment {
                    return mFragments[position]
                }

                override fun getItemCount(): Int {
                    return mFragments.size
                }
            }
        }
        // The first tab is bolded inside the mediator because the selection listener is only added
        // after the tabs are created.
        val tabMediator = TabLayoutMediator(
            mDatabind.tabOfficial, mDatabind.vp2Official
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = mTitles[position]
            //设置第一个tab字体样式
            tab.setTabBold(position == 0)
        }
        //将TabLayout和ViewPager2进行关联
        tabMediator.attach()
        //禁止长按
        mDatabind.tabOfficial.disableTabTooltips()
        //tab选中未选中回调
        mDatabind.tabOfficial.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.setTabBold(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.setTabBold(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // getInt returns 0 when the arguments exist but lack KEY_TYPE, which selects the welfare
        // tab; null arguments leave pageType null, and any value other than 0 or 1 matches neither
        // branch, so the pager stays on its first page.
        val pageType = arguments?.getInt("KEY_TYPE")
        if (pageType == WELFARE_TYPE) {
            // Passing false jumps straight to the page without a scroll animation.
            mDatabind.vp2Official.setCurrentItem(0, false)
        }
        if (pageType == ACTIVITY_TYPE) {
            mDatabind.vp2Official.setCurrentItem(1, false)
        }
        // Position 0 reports a server leave and position 1 reports the server id; other positions
        // are ignored.
        mDatabind.vp2Official.registerOnPageChangeCallback(mOfficialPageChange)
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.officialPageName,
            EventPageProperties.officialPageId
        )
        // The page visit carries the server id as a JSON property built from a single key-value
        // pair.
        goUploadPageVisit("", EventPageProperties.officialPageName,
            EventPageProperties.officialPageId, ConversionEntityUtils.buildJsonString(
                "serverID" to mServerId
            )
        )

    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    private val mOfficialPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> {
                    ThinkingDataUtils.trackServerLeave(mServerId)
                }
                1 -> {
                    ThinkingDataUtils.trackServerId(mServerId)
                }
            }
        }

    }

    override fun onDestroy() {
        mDatabind.vp2Official.unregisterOnPageChangeCallback(mOfficialPageChange)
        super.onDestroy()
    }

    companion object {
        const val WELFARE_TYPE = 0
        const val ACTIVITY_TYPE = 1
        /**
         * pageType should be WELFARE_TYPE or ACTIVITY_TYPE to pick the starting tab, and the
         * bundle keys must match the ones initView reads.
         */
        fun open(
            activity: Activity?,
            pageType: Int,
            serverId: String,
            previousPageData: String?
        ) {
            navigate2(
                activity, R.id.officialFragment, bundleOf(
                    "KEY_TYPE" to pageType,
                    "KEY_SERVER_ID" to serverId,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
                )
            )
        }
    }
}
