/*
 * Shows the strategy categories under one parent strategy for a server and channel, using IDs
 * taken from the fragment arguments. initView asks DynamicViewModel for the channel catalog, and
 * createObserver turns the result into one of two layouts. With no child catalogs, a single
 * StrategyDynamicListFragment fills fl_single. Otherwise a TabLayout and ViewPager2 get one list
 * page per catalog, and mCatalogList keeps the same order so the "more" dialog can map a chosen
 * catalog back to a pager position.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentStrategySecondaryDynamicBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.Catalog
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 类简述：攻略详情
 */
class StrategySecondaryDynamicFragment :
        BaseFragment<DynamicViewModel, FragmentStrategySecondaryDynamicBinding>() {

    /**
     * Stays null when the argument is missing, and then no catalog request is made. In the
     * single-list layout it is also the list's parentStrategyId.
     */
    private var mParentStrategyId: String? = null

    /**
     * Falls back to an empty string when the argument is absent. It is sent with the catalog
     * request and to every list page.
     */
    private var mServerId: String = ""
    private var mChannelId: String = ""
    /**
     * Filled only on a successful result that has catalogs. An item's index here is the pager
     * position of its page, which onChannelMore depends on.
     */
    private val mCatalogList = ArrayList<Catalog>()

    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        mChannelId = arguments?.getString("KEY_SERVER_CHANNEL_ID") ?: ""
        mParentStrategyId = arguments?.getString("KEY_STRATEGY_ID")
        // Requests the catalog only when a parent strategy ID was given. Otherwise it shows a
        // parameter-error toast and leaves the page.
        mParentStrategyId?.let {
            mViewModel.getChannelCatalog(mServerId, mChannelId, it)
        } ?: run {
            ZHToastUtils.showLongResId(R.string.params_error)
            popBackFragment()
        }
        // 埋点处理
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                pageID = EventPageProperties.guideCategoryPageId,
                pageName = EventPageProperties.guideCategoryPageName
            )
        )
        //页面访问自动埋点
        goUploadPageVisit(
            eventID = "",
            pageID = EventPageProperties.guideCategoryPageId,
            pageName = EventPageProperties.guideCategoryPageName
        )
    }

    override fun layoutId(): Int = R.layout.fragment_strategy_secondary_dynamic

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.rlTitleBar)
    }

    override fun setClickListener() {
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.ivMoreCircle.setOnClickListener {
            onChannelMore()
        }
    }

    override fun createObserver() {
        mViewModel.getChannelCatalogResult.observe(this) { resultState ->
            parseState(resultState, {
                // The parent header is optional. When it is null, the backgrounds and title are
                // left as the layout defines them.
                it.parent?.let {
                    it.head_background.loadImage(mDatabind.ivBgTop)
                    it.background.loadImage(mDatabind.ivBgBottom)
                    mDatabind.tvTitleName.text = it.name
                }
                val catalogs = it.catalogs
                // A null or empty catalog list means single mode: one pull-refreshable list keyed
                // by the parent strategy ID.
                if (catalogs.isNullOrEmpty()) {
                    mDatabind.llMulti.gone()
                    mDatabind.flSingle.visible()
                    // commitAllowingStateLoss lets the replacement go ahead even if the fragment
                    // state has already been saved, instead of throwing.
                    childFragmentManager.beginTransaction().apply {
                        replace(
                            R.id.fl_single, StrategyDynamicListFragment.newInstance(
                                type = 10, serverId = mServerId,
                                circleChannelId = mChannelId, displayType = 1,
                                parentStrategyId = mParentStrategyId, pullRefreshable = true,
                                pageID = EventPageProperties.guideCategoryPageId,
                                pageName = EventPageProperties.guideCategoryPageName,
                                previousPageData = getPreviousPageReportData()
                            )
                        )
                    }.commitAllowingStateLoss()
                } else {
                    mCatalogList.addAll(catalogs)
                    mDatabind.llMulti.visible()
                    mDatabind.flSingle.gone()
                    initTabAndPage(catalogs)
                    // The "more" button appears only past six catalogs. Seven catalogs show it,
                    // six hide it.
                    mDatabind.ivMoreCircle.visibleOrGone(catalogs.size > 6)
                }
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
                popBackFragment()
            })
        }
    }

    /**
     * A null list leaves the pager and tabs untouched.
     */
    private fun initTabAndPage(data: ArrayList<Catalog>?) {
        data?.let { catalogs ->
            val adapter = object: FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount() = catalogs.size

                override fun createFragment(position: Int): Fragment {
                    // An out-of-range position gets an empty Fragment instead of throwing.
                    val catalog = catalogs.getOrNull(position) ?: return Fragment()
                    // Each page is keyed by its own catalog_id rather than by the parent strategy
                    // ID.
                    return StrategyDynamicListFragment.newInstance(
                        type = 10, serverId = mServerId,
                        circleChannelId = mChannelId, displayType = 1,
                        parentStrategyId = catalog.catalog_id, pullRefreshable = true,
                        pageID = EventPageProperties.guideCategoryPageId,
                        pageName = EventPageProperties.guideCategoryPageName,
                        previousPageData = getPreviousPageReportData()
                    )
                }
            }
            mDatabind.vp2Content.adapter = adapter
            // A limit equal to the page count keeps every catalog page alive once created, so
            // switching tabs does not rebuild a list. This is only reached with a non-empty list,
            // so the limit is at least 1.
            mDatabind.vp2Content.offscreenPageLimit = catalogs.size

            // Position 0 starts bold because the pager opens on the first page. After that, the
            // selection listener below controls the styling.
            TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content) { tab, position ->
                tab.setCustomView(R.layout.tab_item_circle_channel)
                val tabContent = tab.customView?.findViewById<TextView>(R.id.tab_text)
                tabContent?.text = catalogs.getOrNull(position)?.name
                handlerTabLayoutBold(tab, position == 0)
            }.attach()

            mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    handlerTabLayoutBold(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    handlerTabLayoutBold(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
        }
    }

    /**
     * Selected tabs use 18sp, the main text colour and the medium font. All other tabs use 14sp,
     * the secondary colour and the regular font. A tab without the tab_text view is left
     * unchanged.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        val tabContent = tab?.customView?.findViewById<TextView>(R.id.tab_text)
        tabContent?.run {
            if (isBold) {
                this.textSize = 18f
                this.setTextColor(this@StrategySecondaryDynamicFragment.getFragmentColor(R.color.txt_main))
                this.typeface = this@StrategySecondaryDynamicFragment.resources.getFont(R.font.alibabapuhuiti_medium)
            } else {
                this.textSize = 14f
                this.setTextColor(this@StrategySecondaryDynamicFragment.getFragmentColor(R.color.txt_secondary))
                this.typeface = this@StrategySecondaryDynamicFragment.resources.getFont(R.font.alibabapuhuiti)
            }
        }
    }

    private fun onChannelMore() {
        // If currentItem has no matching entry, for example in single mode where mCatalogList is
        // empty, the dialog opens with no preselected catalog.
        val lastCatalogId = try {
            mCatalogList[mDatabind.vp2Content.currentItem].catalog_id
        } catch (e: Throwable) {
            null
        }
        val dialog = AllStrategyCategoryDialogFragment.newInstance(mCatalogList, lastCatalogId)
        // The dialog's choice is matched by catalog_id. Its index in mCatalogList is then used as
        // the pager position, and the pager jumps there without animation. If nothing matches,
        // nothing happens.
        dialog.onItemSelectedListener = {
            mCatalogList.findLast { catalog -> catalog.catalog_id == it.catalog_id }?.let { item ->
                mDatabind.vp2Content.setCurrentItem(mCatalogList.indexOf(item), false)
            }
        }
        dialog.show(childFragmentManager, "allStrategyCategory")
    }
}
