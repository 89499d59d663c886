/*
 * Builds a two-page discover screen with a tab strip over a ViewPager2, holding a recommend page
 * and a theater page. initView first sets the tab strip's top margin, then initViewPager fills the
 * title and fragment lists, attaches the adapter and TabLayoutMediator, and registers the
 * listeners. The tab listener restyles the selected and unselected tab text and reports tab clicks
 * to analytics. The page callback keeps isSwipeTriggered up to date so that selections made by
 * dragging are not reported as clicks. onResume reports a visit to the discover page each time the
 * fragment resumes.
 */
package com.galrodex.zaldador.ui.discover

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentManhuaDramaBinding
import com.galrodex.zaldador.ext.getContentOffset
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentDimenPixelSize
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.thinkingdata.TagBean
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator

class ManhuaDramaFragment :
    BaseFragment<DynamicViewModel, FragmentManhuaDramaBinding>() {

    /**标签*/
    private var mTitles = ArrayList<String>()

    /**
     * Page fragments in tab order, whose indexes match mTitles; the adapter hands out these same
     * instances rather than building new ones.
     */
    private var mFragments = mutableListOf<Fragment>()

    /**
     * True while the pager is being dragged and reset when it goes idle, so onTabSelected can tell
     * a drag-driven selection from a tap.
     */
    private var isSwipeTriggered: Boolean = false

    private fun initViewPager() {
        // Clearing both lists first keeps them at exactly two entries each if this method runs
        // again.
        mTitles.clear()
        mFragments.clear()
        mTitles.addAll(
            arrayOf(
                getFragmentString(R.string.recommend),
                getFragmentString(R.string.theater)
            )
        )
        // The recommend page is added first so it sits at index 0, next to the recommend title.
        mFragments.add(
            ManhuaDramaRecommendFragment.newInstance(
                EventPageProperties.discoverComicDramaPageId,
                EventPageProperties.discoverComicDramaPageName,
                curPageReportData
            )
        )
        mFragments.add(
            ManhuaDramaTheaterFragment.newInstance(
                EventPageProperties.discoverComicDramaPageId,
                EventPageProperties.discoverComicDramaPageName,
                curPageReportData
            )
        )

        // getItemCount returns 2 here, and createFragment returns the prebuilt instance at that
        // position.
        mDatabind.vp2Content.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        // With swiping disabled, pages change only through the tab strip.
        mDatabind.vp2Content.isUserInputEnabled = false
        // Each tab gets the custom layout and its title from mTitles; index 0 is styled as
        // selected because the pager starts on the first page.
        TabLayoutMediator(
            mDatabind.tabLayout,
            mDatabind.vp2Content,
        ) { tab, index ->
            tab.setCustomView(R.layout.layout_discover_tab)
            val tvTabText = tab.customView?.findViewById<TextView>(R.id.tab_text)
            tvTabText?.text = mTitles[index]
            handlerTabLayoutBold(tab, index == 0)
        }.attach()

        mDatabind.tabLayout.addOnTabSelectedListener(object :OnTabSelectedListener {
            override fun onTabReselected(tab: Tab?) {
                // Tapping the tab that is already selected still reports a click.
                tabLayoutClickUpload(tab)
            }

            override fun onTabSelected(tab: Tab?) {
                handlerTabLayoutBold(tab, true)
                // Only selections not caused by a drag are reported, so a tap on the other tab
                // fires exactly one event.
                if (!isSwipeTriggered) {
                    tabLayoutClickUpload(tab)
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                handlerTabLayoutBold(tab, false)
            }
        })

        mDatabind.vp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    isSwipeTriggered = false
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isSwipeTriggered = true
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // ViewPager2's first child is its internal RecyclerView; View.OVER_SCROLL_NEVER removes
        // the edge glow.
        val view = mDatabind.vp2Content.getChildAt(0)
        if (view is RecyclerView) {
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }
        val tabMargin = ZHScreenUtils.instance.dpToPx(8f)
        // This runs after the mediator has created the tabs, so each tab view exists; 8dp on both
        // sides leaves 16dp between neighbouring tabs.
        setTabMargins(mDatabind.tabLayout, tabMargin, tabMargin)
    }

    /**
     * The TabLayout's first child holds the tab views; each one is cast to
     * LinearLayout.LayoutParams, and the cast throws if a tab uses other params.
     */
    fun setTabMargins(tabLayout: TabLayout, marginStart: Int, marginEnd: Int) {
        (tabLayout.getChildAt(0) as? ViewGroup)?.apply {
            for (i in 0 until childCount) {
                val tabView = getChildAt(i)
                val params = tabView.layoutParams as LinearLayout.LayoutParams
                params.marginStart = marginStart
                params.marginEnd = marginEnd
                tabView.layoutParams = params
                tabView.requestLayout()
            }
        }
    }

    /**
     * Picks an event id and label by comparing the tab's displayed text with the recommend and
     * theater strings, so the recommend tab sends event 138 and the theater tab sends 139. Text
     * that matches neither leaves both values empty, and nothing is tracked. The event carries the
     * tab text serialised as TagBean JSON.
     */
    fun tabLayoutClickUpload(tab: Tab?) {
        val tvTabText = tab?.customView?.findViewById<TextView>(R.id.tab_text)
        var mEventLabel = ""
        var mEventId = ""
        tvTabText?.let {
            if (it.text == getFragmentString(R.string.recommend)) {
                mEventLabel = EventContentProperties.eventLabel138
                mEventId = EventContentProperties.eventId138
            } else if (it.text == getFragmentString(R.string.theater)) {
                mEventLabel = EventContentProperties.eventLabel139
                mEventId = EventContentProperties.eventId139
            }
            if (!TextUtils.isEmpty(mEventLabel) && !TextUtils.isEmpty(mEventId)) {
                ThinkingDataUtils.trackContentMenu(mEventLabel, mEventId, GsonUtils.toJson(TagBean(it.text.toString())))
            }
        }
    }

    /**
     * Returns early when the tab has no custom view. Both states use 15sp text, the medium font
     * and no font padding; only the colour differs, white when selected and white_p80 when not.
     */
    fun handlerTabLayoutBold(tab: Tab?, isBold: Boolean) {
        val tvTabText = tab?.customView?.findViewById<TextView>(R.id.tab_text) ?: return
        if (isBold) {
            tvTabText.textSize = 15f
            tvTabText.setTextColor(getFragmentColor(R.color.white))
        } else {
            tvTabText.textSize = 15f
            tvTabText.setTextColor(getFragmentColor(R.color.white_p80))
        }
        val typeface = resources.getFont(R.font.alibabapuhuiti_medium)
        // The null check leaves the current typeface in place if no font is returned.
        if (typeface != null) {
            tvTabText.typeface = typeface
        }
        tvTabText.includeFontPadding = false
    }

    private fun subscribeBus() {

    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun layoutId(): Int = R.layout.fragment_manhua_drama

    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        // Places the tab strip below the content offset plus the discover_drama_tab_margin_top
        // dimension, changing the existing params object in place.
        val params = mDatabind.tabLayout.layoutParams as FrameLayout.LayoutParams
        params.topMargin = getContentOffset(this) + getFragmentDimenPixelSize(R.dimen.discover_drama_tab_margin_top)

        initViewPager()
        // curPageReportData is set after initViewPager, so the child pages are created with the
        // value it held before this assignment.
        curPageReportData =
            ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.discoverPageId, EventPageProperties.discoverPageName)
    }

    companion object{
        /**
         * Packs the page id, the page name and the previous page data into the arguments under
         * fixed string keys.
         */
        fun newInstance(pageID: String?, pageName: String?, previousPageData: String?): ManhuaDramaFragment {
            val fragment = ManhuaDramaFragment()
            val bundle = Bundle()
            bundle.putString("KEY_UPLOAD_PAGE_ID", pageID)
            bundle.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a discover page visit on every resume, passing an empty first argument.
        goUploadPageVisit("", EventPageProperties.discoverPageId, EventPageProperties.discoverPageName)
    }
}
