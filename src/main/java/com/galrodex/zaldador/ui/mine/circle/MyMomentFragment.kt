/*
 * Shows three tabbed pages (published posts, collected posts and visit history) in a ViewPager2
 * whose swiping is turned off, so only the tabs change pages. initView reads the entry source from
 * the arguments and then calls initTabAndPage. That method builds the titles, fragments, adapter
 * and tab mediator, then jumps to the page that matches the source. The selected tab's label is
 * kept bold by handlerTabLayoutBold, which both the mediator and the selection listener call.
 * onResume calls trackPageExposure each time the page resumes.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityMyCircleBinding
import com.galrodex.zaldador.ext.disableTabTooltips
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyMomentFragment: BaseFragment<BaseViewModel, ActivityMyCircleBinding>() {
    /**
     * getItemCount uses the size of this list, so it must keep the same length and order as
     * mFragments.
     */
    val titleList = ArrayList<String>()
    /**
     * The fragments are built up front, and createFragment hands back these same instances by
     * position.
     */
    private var mFragments =  mutableListOf<Fragment>()
    private var fragmentStateAdapter: FragmentStateAdapter? = null
    /**
     * Holds the entry source from the arguments; when it is empty or unknown, the first tab opens.
     */
    private var fromType = ""

    /**
     * Both lists are cleared first, so calling this again for a new view does not add the same
     * titles and pages a second time.
     */
    private fun initTabAndPage() {
        titleList.apply {
            clear()
            add(getFragmentString(R.string.title_publish))
            add(getFragmentString(R.string.title_collect))
            add(getFragmentString(R.string.title_history))
        }
        mFragments.apply {
            clear()
            add(
                UserDynamicFragment.newInstance(
                    CacheUtil.getUid(),
                    EventPageProperties.myPostsPageId, EventPageProperties.myPostsPageName,
                    previousPageReportData
                )
            )
            add(CollectDynamicFragment.newInstance(previousPageReportData))
            add(VisitHistoryFragment.newInstance(CacheUtil.getUid(), previousPageData = previousPageReportData))
        }
        // If titleList ever grew longer than mFragments, createFragment would throw for the extra
        // positions.
        fragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getItemCount(): Int {
                return titleList.size
            }
        }
        mDatabind.vp2Content.isUserInputEnabled = false
        mDatabind.vp2Content.adapter = fragmentStateAdapter
        // The mediator calls this for each tab when it attaches. Only tab 0 starts bold because
        // the current item is 0 at that point.
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content) { tab, i ->
            tab.text = titleList[i]
            tab.view.gravity = Gravity.CENTER
            handlerTabLayoutBold(tab, i == 0)
        }.attach()
        mDatabind.tabLayout.disableTabTooltips()
        // This listener is added before setCurrentItem runs. A jump to another tab therefore makes
        // tab 0 regular and the target tab bold.
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, false)
            }
        })
        // The position comes from looking up each title string. For example, "MOMENT_COLLECT"
        // finds the collect title and gives 1.
        val selectPosition: Int = when (fromType) {
            "MOMENT_PUBLISH" -> titleList.indexOf(getFragmentString(R.string.title_publish))
            "MOMENT_COLLECT" -> titleList.indexOf(getFragmentString(R.string.title_collect))
            "MOMENT_VISIT" -> titleList.indexOf(getFragmentString(R.string.title_history))
            else -> {
                0
            }
        }
        // Passing false jumps straight to the page without scrolling through the pages in between.
        mDatabind.vp2Content.setCurrentItem(selectPosition, false)
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_circle
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivClose.setOnClickListener { popBackFragment() }
        // This must be set before initTabAndPage runs, because the starting tab is chosen from it.
        fromType = arguments?.getString(KEY_FROM) ?: ""
        initTabAndPage()
    }

    override fun onResume() {
        super.onResume()
        ThinkingDataUtils.run {
            trackPageExposure()
        }
    }

    /**
     * 修改tabLayout字体
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        // Goes through the direct children of the tab view and sets the typeface of each TextView.
        // A null tab does nothing.
        tab?.view?.apply {
            val childCount = childCount
            for (i in 0 until childCount) {
                val itemLayout = getChildAt(i)
                if (itemLayout is TextView) {
                    if (isBold) {
                        itemLayout.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        itemLayout.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.flTopBar)
    }
}
