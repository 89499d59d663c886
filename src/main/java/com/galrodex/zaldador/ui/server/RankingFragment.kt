/*
 * Shows two ranking tabs, collect and comment, over a ViewPager2. Each page is a
 * RankingListFragment for the same serverID, and the selected tab's text is drawn bold. initView
 * reads KEY_FROM and KEY_SERVER_ID from the arguments and then runs initTabAndPage. That method
 * builds the titles and fragments, binds the pager adapter, attaches the TabLayoutMediator and
 * jumps to the page matching fromType. After that, initView records the page report data and
 * uploads a page visit. titleList and mFragments must keep the same length, because the item count
 * comes from titleList while createFragment indexes mFragments.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentRankingBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.RankingType
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * @desc : 排行榜列表页
 */
class RankingFragment : BaseFragment<BaseViewModel, FragmentRankingBinding>() {
    private var fragmentStateAdapter: FragmentStateAdapter? = null
    private var mFragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Starts as the collect type and is replaced in initView. It becomes null when the fragment
     * has no arguments.
     */
    private var fromType: Int? = RankingType.RANKING_COLLECT.type
    val titleList = arrayListOf<String>()

    /**
     * Must be set before initTabAndPage runs, because it is copied into each page fragment when
     * that fragment is created.
     */
    var serverID: String = ""

    private fun initTabAndPage() {
        // Both lists are cleared before they are refilled, so calling this method again does not
        // add duplicate tabs or pages.
        titleList.clear()
        titleList.add(getFragmentString(R.string.collect_ranking_title))
        titleList.add(getFragmentString(R.string.comment_ranking_title))
        mFragments.clear()
        mFragments.add(RankingListFragment.newInstance(RankingType.RANKING_COLLECT.type, serverID))
        mFragments.add(RankingListFragment.newInstance(RankingType.RANKING_COMMENT.type, serverID))

        fragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the instance built above rather than creating a new fragment.
                return mFragments[position]
            }

            override fun getItemCount(): Int {
                return titleList.size
            }
        }
        mDatabind.vp2Content.adapter = fragmentStateAdapter
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content) { tab: TabLayout.Tab, position: Int ->
            tab.text = titleList[position]
            tab.view.gravity = Gravity.CENTER
            // Only position 0 starts out bold. After that, the selection listener below keeps the
            // bold text on whichever tab is selected.
            handlerTabLayoutBold(tab, position == 0)
        }.attach()

        mDatabind.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, false)
            }
        })

        // The start page is found by matching title text. For example, RANKING_COMMENT finds the
        // comment title at index 1. A null fromType, or one matching neither case, opens page 0.
        val curPosition = when (fromType) {
            RankingType.RANKING_COLLECT.type -> {
                titleList.indexOf(getFragmentString(R.string.collect_ranking_title))
            }
            RankingType.RANKING_COMMENT.type -> {
                titleList.indexOf(getFragmentString(R.string.comment_ranking_title))
            }
            else -> 0
        }
        // Passing false jumps straight to the page without a scroll animation.
        mDatabind.vp2Content.setCurrentItem(curPosition, false)
    }

    /**
     * Sets the typeface on every direct TextView child of the tab's view. It returns early when
     * the tab is null.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        tab ?: return
        val tabChild = tab.view ?: return

        for (i in 0 until tabChild.childCount) {
            when (val child = tabChild.getChildAt(i)) {
                is TextView -> if (isBold) {
                    child.typeface = Typeface.DEFAULT_BOLD
                } else {
                    child.typeface = Typeface.DEFAULT
                }
                else -> {}
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivClose.setOnClickListener { popBackFragment() }
        // Without arguments this becomes null, so initTabAndPage falls to page 0.
        fromType = arguments?.getInt("KEY_FROM", RankingType.RANKING_COLLECT.type)
        serverID = arguments?.getString("KEY_SERVER_ID") ?: ""
        // Must run after both argument reads, since the pages and the start position depend on
        // them.
        initTabAndPage()
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.postRankPageId,
            EventPageProperties.postRankPageName))

        goUploadPageVisit(
            eventID = "",
            pageID = EventPageProperties.postRankPageId,
            pageName = EventPageProperties.postRankPageName
        )
    }


    override fun layoutId(): Int = R.layout.fragment_ranking

    override fun resetStatusBar() {
        val view = mDatabind.flTopBar
        // Extends the top bar under the status bar.
        setViewInvadeStatusBar(view)
    }
}
