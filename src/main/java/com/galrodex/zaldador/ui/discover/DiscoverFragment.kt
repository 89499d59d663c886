/*
 * Runs the Discover screen: a ViewPager2 of fixed tabs (square, an optional mini-game placeholder,
 * optional comic-drama and optional game-recommend pages) followed by H5 activity tabs built from
 * the discover-operate response. initView subscribes to bus events and the view-model result,
 * builds the pager through initViewPager, then requests the operate data. When that data arrives,
 * the observer updates the MBTI cache state, may show the square welcome overlay, rebuilds the H5
 * tabs and sets the activity icon. mTitles, mFragments, h5ActivityList and h5PageGeneration
 * together decide the page count, page ids and tab labels, so they must be changed together and
 * followed by refreshViewPagerAndTabs. Tab selection drives text styling, publish and activity
 * button visibility, the immersive bar and analytics reporting.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.galrodex.camerax.CameraXActivity
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseMainTabFragment
import com.galrodex.zaldador.databinding.FragmentDiscoverPageBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openWebFragment
import com.galrodex.zaldador.ext.showPublishChooser
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.preloadImage
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.official.ui.OfficialFragment
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.zaldador.widget.popManager.DiscoverPopup
import com.galrodex.zaldador.widget.popManager.DiscoverTabPopupManager
import com.galrodex.model.bean.H5Activity
import com.galrodex.model.bean.thinkingdata.TagBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ActivityMessenger
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.ActivityShareViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import java.lang.ref.WeakReference

class DiscoverFragment : BaseMainTabFragment<DiscoverViewModel, FragmentDiscoverPageBinding>() {
    /**
     * Created in onCreateView before the view exists, so onPause, onResume and onDestroyView can
     * use it without a null check.
     */
    private lateinit var discoverTabPopupManager: DiscoverTabPopupManager
    /**
     * A weak reference so the cached publish-type dialog does not keep itself alive;
     * getPublishTypeDlg builds a new one once it has been collected or cleared.
     */
    private var publishTypeDlgRef: WeakReference<CommonListDlg>? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val sharedViewModel: ActivityShareViewModel by activityViewModels()
    /**
     * Page indices of the optional fixed tabs, or -1 when that tab was not added; the square index
     * is set to 0 in initViewPager.
     */
    private var mSquareIndex = -1
    private var mMiniGameIndex = -1
    private var mManHuaDramaIndex = -1
    /**
     * Set in onTabUnselected for every tab except the mini game, so selecting the mini game can
     * bounce the pager back to where the user was.
     */
    private var mPreMiniGameTabIndex = 0 //小游戏的前一个tab的index，从小游戏tab切回来用
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE; tab selections during that window
     * come from a swipe and are not reported as clicks.
     */
    private var isSwipeTriggered = false
    /**
     * Lets the first page selection while logged out pass without opening the login screen.
     */
    private var isFirstLoadTab = true
    /**
     * Non-empty value enables the activity icon in showOrHideSquarePublish.
     */
    private var activity_icon_url: String? = ""
    /**
     * Holds the fixed pages only, one per entry in mTitles at the same index; H5 pages are not
     * stored here but created in DiscoverPagerAdapter.createFragment.
     */
    private var mFragments: MutableList<Fragment> = arrayListOf()
    private var mTitles: ArrayList<String> = arrayListOf()
    /**
     * Set to false by setSquareTabAndForward when no skip URL was available yet, so the next
     * operate result retries the forward.
     */
    private var hasMbtiData: Boolean = true
    private var mSquareDynamicListFragment: SquareDynamicListFragment? = null
    private val h5ActivityList = mutableListOf<H5Activity>() // H5活动数据源
    /**
     * Used as the upper 32 bits of H5 page ids, so bumping it gives every H5 page a new id and
     * FragmentStateAdapter recreates those pages.
     */
    private var h5PageGeneration = 1L // Changes whenever the activity pages are replaced

    private var shouldShowSquareWelcome = false // 标记是否需要在页面恢复时显示欢迎界面

    /**
     * Rebuilds every tab view from allTitles; it must run after the adapter is set and after each
     * data change, because the mediator reads titles by position.
     */
    private fun attachTabLayoutMediator() {
        tabLayoutMediator = TabLayoutMediator(
            mDatabind.tabLayout,
            mDatabind.vp2Content
        ) { tab, position ->
            tab.setCustomView(R.layout.layout_discover_tab)
            // Positions past the fixed tabs map to H5 titles; getOrNull gives null if the tab
            // count and titles ever differ.
            val title = allTitles.getOrNull(position)
            val tabText = tab.customView?.findViewById<TextView>(R.id.tab_text)!!
            val img = tab.customView?.findViewById<ImageView>(R.id.tb_img)!!
            // A title starting with "http" is an H5 tab image (tabImg), shown as an image instead
            // of text.
            if (isImageUrl(title)){
                // title是图片URL时，按图片尺寸显示图片tab
                val tabHeightPx = img.context.resources.getDimension(R.dimen.new_circle_tab_height).toInt()
                val minWidthPx = img.context.resources.getDimension(R.dimen.new_circle_tab_min_width).toInt()
                val outputSize = title.parseSizeFromUrl(minWidthPx,tabHeightPx)
                val contentMaxWidth = outputSize[0]
                val originHeight = outputSize[1]
                img.layoutParams.height = tabHeightPx
                // Scales the image to the fixed tab height keeping its aspect ratio, e.g. a
                // 300x100 size with a 40 px tab height gives 300 * 40 / 100 = 120 px wide.
                img.layoutParams.width =  contentMaxWidth * tabHeightPx / originHeight
                loadImage(title, img)
                img.tag = title
                // The URL stays as the hidden text so tabLayoutClickUpload can match the tab
                // against tabImg.
                tabText.text = title
                img.visible()
                tabText.gone()
            }else{
                img.gone()
                tabText.visible()
                tabText.text = title
            }
            // Only the page currently shown starts in the bold selected style; the others get the
            // unselected style.
            handlerTabLayoutBold(tab, position == mDatabind.vp2Content.currentItem)
        }.also {
            it.attach()
        }
    }

    /**
     * Looks only at fixed titles, so H5 tabs cannot be selected by name; if two titles matched,
     * the later index would win.
     */
    private fun checkTabByTabName(tabName: String) {
        mTitles.forEachIndexed { index, it ->
            if (TextUtils.equals(tabName, it)) mDatabind.vp2Content.setCurrentItem(index)
        }
    }

    private fun closeSquareFireworks() {
        mDatabind.bgFireworksAnimation.cancelAnimation()
        Glide.with(this).clear(mDatabind.fireworksAnimation)
        mDatabind.flSquareFireworks.gone()
    }

    /**
     * Closing stores MBTI state 2 and refreshes the square's MBTI view; only the close button
     * passes true, which also runs the square's dialog logic.
     */
    private fun closeSquareWelcome(isActive: Boolean? = false) {
        mDatabind.shakeAnimation.cancelAnimation()
        Glide.with(this).clear(mDatabind.bgAnimation)
        mDatabind.flSquareWelcome.gone()
        CacheUtil.saveMbtiSet(2)
        mSquareDynamicListFragment?.setMbtiView()
        if (isActive == true) {
            mSquareDynamicListFragment?.showDialogLogic()
        }
    }

    /**
     * Fixed titles first, then one per H5 activity, in the same order DiscoverPagerAdapter uses
     * for pages; an activity uses its tabImg URL when set, otherwise its name.
     */
    private val allTitles: List<String>
        get() {
            val titles = mutableListOf<String>()
            titles.addAll(mTitles)
            h5ActivityList.forEach {
                val title = if (TextUtils.isEmpty(it.tabImg)){
                    it.name
                }else{
                    it.tabImg
                }
                titles.add(title)
            }
            return titles
        }

    /**
     * Skipped when logged out; refreshDataWhenChangeAccount calls the view model directly instead.
     */
    private fun getDiscoverOperate() {
        if (isLogined()) {
            mViewModel.getDiscoverOperate()
        }
    }

    /**
     * Returns the live cached dialog when there is one; the labels are read first because the
     * click handler chooses the action by comparing the clicked item with them.
     */
    private fun getPublishTypeDlg(): CommonListDlg? {
        val alDCIM = getFragmentString(this@DiscoverFragment, R.string.publish_strategy_dcim)
        val alCam = getFragmentString(this@DiscoverFragment, R.string.publish_strategy_camera)
        val alTxt = getFragmentString(this@DiscoverFragment, R.string.publish_strategy_txt)
        publishTypeDlgRef?.get()?.let { return it }
        val dlg = CommonListDlg().apply {
            setGravity(Gravity.BOTTOM)
            setData(arrayListOf(alDCIM, alCam, alTxt))
            setOnCommonListDlgListener(object : CommonListDlg.OnCommonListDlgListener {
                override fun onItemClick(position: Int, item: String) {
                    // Dismisses and drops the cache before starting the chosen flow, so the next
                    // publish builds a fresh dialog.
                    safeDismissPublishTypeDlg()
                    if (item == alDCIM) {
                        PublishFragmentHelper.startPublishSquareWithAlbum(this@DiscoverFragment.activity)
                    } else if (item == alCam) {
                        ActivityMessenger.startActivityForResult(
                            this@DiscoverFragment,
                            Intent(this@DiscoverFragment.activity, CameraXActivity::class.java)
                        ) { result ->
                            result?.getParcelableExtra<Uri>("output")
                                ?.takeIf { !it.path.isNullOrBlank() }
                                ?.let {
                                    // Runs only when the camera result holds an "output" Uri with
                                    // a non-blank path; a cancelled capture does nothing.
                                    LocalMedia.generateLocalMedia(this@DiscoverFragment.mActivity, it.path)?.let { media ->
                                        PublishFragmentHelper.publishToSquare(
                                            this@DiscoverFragment.activity,
                                            arrayListOf(media)
                                        )
                                    }
                                }
                        }
                    } else if (item == alTxt) {
                        PublishFragmentHelper.publishToSquare(this@DiscoverFragment.activity,
                            isPureText = true)
                    }
                }

                override fun onCancel() {
                    this@apply.dismiss()
                }
            })
        }
        publishTypeDlgRef = WeakReference(dlg)
        return publishTypeDlgRef?.get()
    }

    private fun initObserver() {
        // Runs on every successful operate response, including those triggered by account changes,
        // visitor login and MBTI updates.
        mViewModel.getDiscoverOperateResult.observe(this) {
            parseState(it, { bean ->
                if (TextUtils.isEmpty(bean.persona)) {
                    // An empty persona means the user has not set an MBTI yet: the bean is kept in
                    // GApp and state 1 is stored; a set persona stores 3 and clears the bean.
                    GApp.discoverOperateBean = bean
                    CacheUtil.saveMbtiSet(1)
                    // 如果未显示欢迎界面，则显示欢迎界面
                    if (!CacheUtil.isDiscoverSquareWelcomeShown()) {
                        // 根据生命周期状态决定是否立即显示欢迎界面
                        if (isResumed) {
                            // The overlay is only shown while the fragment is resumed; otherwise
                            // onResume shows it through shouldShowSquareWelcome.
                            showSquareWelcome()
                        } else {
                            // 如果Fragment未恢复，则标记为待显示
                            // Fragment不可见时，后台记录需要显示欢迎界面的状态，等重新显示时再展示动画
                            shouldShowSquareWelcome = true
                        }
                    } else {
                        // The welcome was already shown once, so state 2 is stored directly.
                        CacheUtil.saveMbtiSet(2)
                    }
                } else {
                    CacheUtil.saveMbtiSet(3)
                    GApp.discoverOperateBean = null
                }
                mSquareDynamicListFragment?.discoverOperateBean = bean
                bean.create_persona_popup.preloadImage()
                bean.promotion?.image.preloadImage()
                bean.topic_popup?.image.preloadImage()
                // Retries the square forward that earlier found no skip_persona_url.
                if (!hasMbtiData) setSquareTabAndForward()
                // An empty or missing activity list keeps the current H5 tabs; a non-empty list
                // replaces them all and rebuilds the pager.
                if (!bean.activities.isNullOrEmpty()) {
                    h5ActivityList.clear()
                    bean.activities?.forEach { activity ->
                        activity?.let { h5ActivityList.add(it) }
                    }
                    refreshViewPagerAndTabs()
                }
                activity_icon_url = bean.activity_icon_url
                if (!TextUtils.isEmpty(bean.activity_icon_url)) {
                    // 当图标URL存在时，显示图标
                    loadImage(bean.activity_icon_url, mDatabind.ivSquareActivity)
                    // Re-evaluates the buttons for the current tab now that the activity icon URL
                    // may be non-empty.
                    val tab = mDatabind.tabLayout.getTabAt(mDatabind.vp2Content.currentItem)
                    showOrHideSquarePublish(tab)
                }

            }, {

            })
        }
    }

    private fun initViewPager() {
        (mDatabind.tabLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // 设置 TabLayout 的顶部边距为状态栏高度，实现向下偏移
            topMargin = ZHScreenUtils.instance.statusBarHeight
        }
        // curPageReportData must already be built, since initView sets it before calling this
        // method.
        mSquareDynamicListFragment = SquareDynamicListFragment.newInstance(
            EventPageProperties.discoverPageName,
            EventPageProperties.discoverPageId,
            curPageReportData
        )
        // 创建ManhuaDramaFragment
        val manhuaFragment = ManhuaDramaFragment.newInstance(
            EventPageProperties.discoverPageName,
            EventPageProperties.discoverPageId,
            curPageReportData
        )
        // Cleared so the fixed tab list is built from the current GApp flags; the square is always
        // page 0.
        mTitles.clear()
        mFragments.clear()
        mSquareIndex = 0
        mTitles.add(getFragmentString(this@DiscoverFragment, R.string.discover_plaza))
        mFragments.add(mSquareDynamicListFragment!!)
        // The mini-game page is an empty placeholder Fragment; selecting its tab opens the game in
        // a web page instead.
        if (!GApp.isHideDiscoverMineGame && !GApp.discoverMineGameUrl.isNullOrBlank()) {
            mMiniGameIndex = mFragments.size
            mFragments.add(Fragment())
            mTitles.add(getFragmentString(this@DiscoverFragment, R.string.mini_game))
        }
        if (!GApp.isHideManhuaDrama) {
            mManHuaDramaIndex = mFragments.size
            mFragments.add(manhuaFragment)
            mTitles.add(
                getFragmentString(
                    this@DiscoverFragment,
                    R.string.discover_manhua_drama
                )
            )
        }
        if (!GApp.isHideGameRecommend && !ChannelHelper.isHuawei()) {
            mFragments.add(GameRecommendFragment())
            mTitles.add(getFragmentString(this@DiscoverFragment, R.string.game_recommend))
        }
        mDatabind.vp2Content.isUserInputEnabled = true
        // The adapter reads mTitles, mFragments and h5ActivityList directly, so they must be
        // filled before this line.
        mDatabind.vp2Content.adapter = DiscoverPagerAdapter()

        updateViewPagerCache()

        attachTabLayoutMediator()
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting the mini-game tab posts a jump back to the previous tab and opens the
                // game page, skipping styling and reporting for that tab.
                if (tab?.position ?: -1 == mMiniGameIndex) {//小游戏tab
                    mDatabind.vp2Content.post {
                        mDatabind.vp2Content.setCurrentItem(mPreMiniGameTabIndex, false)
                    }
                    openMiniGameWebFragment()
                    return
                }
                handlerTabLayoutBold(tab, true)
                showOrHideSquarePublish(tab)
                // Only taps are reported here; swipes that change the tab set isSwipeTriggered
                // first.
                if (!isSwipeTriggered) {
                    tabLayoutClickUpload(tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabIndex = tab?.position ?: -1
                // Leaving the mini-game tab is not recorded, so the bounce-back target stays the
                // last real tab.
                if (tabIndex != mMiniGameIndex) {
                    mPreMiniGameTabIndex = tabIndex
                }
                handlerTabLayoutBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting an already selected tab is always reported, even during a swipe.
                tabLayoutClickUpload(tab)
            }

        })

        mDatabind.vp2Content.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> { // 静止状态
                        isSwipeTriggered = false // 结束滑动时重置标志
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> { // 用户手指触摸屏幕
                        isSwipeTriggered = true // 标记为左右滑动
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //如果是小游戏，那么禁止滑动
                mDatabind.vp2Content.isUserInputEnabled = position != mMiniGameIndex
                // While logged out every page change after the first opens login, and after 300 ms
                // the pager returns to page 0 when there is more than one page.
                if (!isLogined()) {
                    //第一次进入和页面恢复，不做跳转
                    if (!isFirstLoadTab) startLoginActivity()
                    isFirstLoadTab = false
                    mDatabind.vp2Content.postDelayed({
                        if ((mDatabind.vp2Content.adapter?.itemCount ?: 0) > 1) {
                            mDatabind.vp2Content.setCurrentItem(0)
                            showOrHideSquarePublish(mDatabind.tabLayout.getTabAt(0))
                        }
                    }, 300)
                }
            }
        })
        // 在ViewPager2初始化后强制切换到第一个tab
        mDatabind.vp2Content.postDelayed({
            // Runs once after setup; with a single page there is nothing to switch.
            if ((mDatabind.vp2Content.adapter?.itemCount ?: 0) > 1) {
                mDatabind.vp2Content.setCurrentItem(0)
                showOrHideSquarePublish(mDatabind.tabLayout.getTabAt(0))
            }
        }, 300)
        (mDatabind.vp2Content.getChildAt(0) as? RecyclerView)?.apply {
            // Child 0 of a ViewPager2 is its internal RecyclerView; turning off over-scroll
            // removes the edge glow.
            overScrollMode =
                View.OVER_SCROLL_NEVER
        }

        // 发布按钮点击
        mDatabind.ivSquarePublish.setOnClickListener {
            ThinkingDataUtils.trackContentEvent(
                EventContentProperties.eventLabel110,
                EventContentProperties.eventId110,
                ""
            )
            // The callback passed to showPublishChooser checks for a saved draft; the first branch
            // publishes with it, the second asks how to publish via the type dialog.
            showPublishChooser(childFragmentManager, curPageReportData, {
                PublishFragmentHelper.checkDynamicDraft({
                    PublishFragmentHelper.publishToSquare(activity)
                }, {
                    val dialog = getPublishTypeDlg()
                    dialog?.show(childFragmentManager, "publishTypeDlg")
                })
            })
        }
        // 打开OfficialFragment
        mDatabind.ivSquareActivity.setOnClickListener {
            // Opens the official page with fixed arguments and reports the click to analytics.
            OfficialFragment.open(activity, 1,"0", curPageReportData)
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.discoverPageId,
                pageName = EventPageProperties.discoverPageName,
                contentName = EventContentProperties.eventLabel199,
                contentType = EventContentProperties.eventId199,
            )
        }
    }

    private fun isActivityEnable(): Boolean {
        return !TextUtils.isEmpty(activity_icon_url)
    }

    private fun isImageUrl(title: String?): Boolean {
        return title != null && title.startsWith("http")
    }

    private fun openMiniGameWebFragment() {
        val url = GApp.discoverMineGameUrl ?: return
        openWebFragment(
            url = url,
            title = "",
            webType = 4,
            reportData = curPageReportData,
            sourceType = 1
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshViewPagerAndTabs() {
        // The mediator is detached before the data change and re-attached after it, so the tabs
        // are rebuilt from the new allTitles.
        tabLayoutMediator?.detach()
        // New ids for all H5 pages; containsItem then rejects the old ids, so the old WebFragments
        // are removed and new ones created for the new URLs.
        h5PageGeneration++
        (mDatabind.vp2Content.adapter as? DiscoverPagerAdapter)?.notifyDataSetChanged()
        updateViewPagerCache()
        attachTabLayoutMediator()
    }

    private fun safeDismissPublishTypeDlg() {
        // Clearing the reference after dismiss forces a rebuild on the next request.
        publishTypeDlgRef?.get()?.dismiss()
        publishTypeDlgRef = null
    }

    private fun setBarImmersive(isImmersive: Boolean) {
        (parentFragment as? MainFragment)?.setBarImmersive(isImmersive)
    }

    override fun setClickListener() {
        // 禁用对后层FrameLayout的点击事件
        mDatabind.flSquareWelcome.setOnClickListener { }
        mDatabind.ivSquareWelcomeClose.setOnClickListener {
            closeSquareWelcome(true)
        }
        mDatabind.ivSquareWelcomeEnter.setOnClickListener {
            // Enters MBTI setup on the square page, then closes the overlay without the dialog
            // logic.
            mSquareDynamicListFragment?.goSetMbiti(true)
            closeSquareWelcome()
            ThinkingDataUtils.trackContentEvent(
                EventContentProperties.eventLabel128,
                EventContentProperties.eventId128,
                ""
            )
        }
        mDatabind.ivReceiveIt.setOnClickListener {
            closeSquareFireworks()
        }
    }

    private fun showOrHideSquarePublish(currentTab: TabLayout.Tab?) {
        // Both buttons are hidden first so a detached fragment or a non-square tab never leaves
        // them shown.
        mDatabind.ivSquarePublish.invisible()
        mDatabind.ivSquareActivity.gone()
        if (!isAdded || context == null) return
        // Tabs are told apart by their text, so an image tab (text holding its URL) counts as a
        // square-like tab and shows the publish button.
        val tagName = currentTab?.customView?.findViewById<TextView>(R.id.tab_text)?.text
        if (tagName == getFragmentString(this@DiscoverFragment, R.string.mini_game)
            || tagName == getFragmentString(this@DiscoverFragment, R.string.discover_manhua_drama)
            || tagName == getFragmentString(this@DiscoverFragment, R.string.game_recommend)
        ) {
            mDatabind.ivSquarePublish.gone()
            mDatabind.ivSquareActivity.gone()
            return
        }
        mDatabind.ivSquarePublish.visible()
        // The activity icon needs both a square-like tab and a non-empty activity_icon_url.
        if (isActivityEnable()) {
            mDatabind.ivSquareActivity.visible()
        } else {
            mDatabind.ivSquareActivity.gone()
        }
    }

    private fun showSquareWelcome() {
        mDatabind.flSquareWelcome.visible()
        // A copy at a tenth of the size is shown as a thumbnail while the full drawable loads.
        Glide.with(this).load(R.drawable.bg_square_galaxy)
            .thumbnail(0.10f)
            .into(mDatabind.bgAnimation)
        // After 250 ms the shake animation restarts from progress 0, the welcome is stored as
        // shown, and the buttons appear.
        mDatabind.bgAnimation.postDelayed({
            mDatabind.shakeAnimation.visible()
            mDatabind.shakeAnimation.cancelAnimation()
            mDatabind.shakeAnimation.progress = 0f
            mDatabind.shakeAnimation.playAnimation()
            CacheUtil.setDiscoverSquareWelcomeShown()
            mDatabind.ivSquareWelcomeEnter.visible()
            mDatabind.ivSquareWelcomeClose.visible()
            mDatabind.ivSquareWelcomeDesc.visible()
        }, 250)
    }

    private fun subscribeBus() {
        // The topic string is ignored; each event records a successful page visit.
        LiveEventBus.get("BUS_KEY_DISCOVER_TAB_CLICK", String::class.java).observe(this) { topic ->
            uploadData(true)
        }

        LiveEventBus.get("BUS_FORM_MBTI_SHARE", Boolean::class.java).observe(this) {
            setSquareTabAndForward()
        }

        // After the MBTI is answered, state 3 is stored, the cached bean is cleared and fresh
        // operate data is requested.
        LiveEventBus.get("BUS_UPDATE_SET_MBTI_SUCCESS", Boolean::class.java).observe(this) {
            // 设置已回答MBTI问题
            CacheUtil.saveMbtiSet(3)
            GApp.discoverOperateBean = null
            getDiscoverOperate()
        }

        LiveEventBus.get("BUS_KEY_SWITCH_DISCOVER_TAB", String::class.java).observe(this) { tab ->
            if (!isViewBound()) return@observe
            // Codes map to tab titles; unknown codes, and titles missing from mTitles, leave the
            // current tab unchanged.
            when (tab) {
                "1_0" -> checkTabByTabName(
                    getFragmentString(this,
                        R.string.txt_friend_circle)
                )

                "1_1" -> checkTabByTabName(
                    getFragmentString(this,
                        R.string.discover_plaza)
                )

                "1_2" -> checkTabByTabName(
                    getFragmentString(this,
                        R.string.discover_manhua_drama)
                )
            }
        }
    }

    /**
     * Public entry point to jump to the square tab and, when asked, scroll its list to the top and
     * refresh it.
     */
    fun switchToSquare(needRefresh: Boolean = false){
        val squareIndex = mTitles.indexOf(getFragmentString(this@DiscoverFragment, R.string.discover_plaza))
        // Errors from setCurrentItem are caught and ignored here.
        runCatching {
            mDatabind.vp2Content.setCurrentItem(squareIndex)
        }
        if (needRefresh){
            mSquareDynamicListFragment?.scrollTopRefresh()
        }
    }

    /**
     * 更新ViewPager的离屏Fragment缓存数量
     */
    private fun updateViewPagerCache() {
        // Does nothing until an adapter is set; the cache size then matches the page count, so
        // views of all pages stay cached in the inner RecyclerView.
        val fragmentCount = mDatabind.vp2Content.adapter?.itemCount ?: return
        (mDatabind.vp2Content.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(fragmentCount)
    }

    /**
     * The result flag only chooses between the success and fail result values in the page-visit
     * event.
     */
    private fun uploadData(isSuccess: Boolean) {
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.discoverPageName,
            EventPageProperties.discoverPageId,
            if (isSuccess) {
                EventResultProperties.successValue
            } else {
                EventResultProperties.failValue
            },
            ""
        )
    }

    /**
     * Applies the selected or unselected style to one tab; selecting the comic-drama tab also
     * switches to a dark theme for the bar, root background and other tabs.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        // 处理 ImageView
        tab?.customView?.findViewById<ImageView>(R.id.tb_img)?.let {
            // 仅当 Tab 中包含 ImageView 时才进行操作
            tab.customView?.findViewById<ImageView>(R.id.tab_selected)?.apply {
                // Shows the selection mark for a selected tab and hides it, keeping its space,
                // otherwise.
                visibility = if (isBold) View.VISIBLE else View.INVISIBLE
            }
        }

        // 处理 TextView
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            if (isBold) {
                var isMaHua = text == getFragmentString(this@DiscoverFragment, R.string.discover_manhua_drama)
                var isMineMiniGame = text == getFragmentString(this@DiscoverFragment, R.string.mini_game)
                textSize = 16f
                setTextColor(
                    getFragmentColor(
                        this@DiscoverFragment,
                        if (isMaHua) R.color.white else R.color.txt_main
                    )
                )
                // Only the comic-drama page uses an immersive status bar and a dark background;
                // every other selected tab restores the white background.
                setBarImmersive(isMaHua)
                mDatabind.clRoot.setBackgroundResource(if (isMaHua) R.color.dod_black else R.color.white)

                // Recolours every other tab so unselected labels stay readable on the light or
                // dark background.
                for (i in 0 until mDatabind.tabLayout.tabCount) {
                    mDatabind.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tab_text)
                        ?.let { tabText ->
                            if (tabText != this) {
                                tabText.setTextColor(
                                    getFragmentColor(
                                        this@DiscoverFragment,
                                        if (isMaHua) R.color.white_p80 else R.color.txt_tab_unselected
                                    )
                                )
                            }
                        }
                }
            } else {
                textSize = 16f
                setTextColor(
                    getFragmentColor(
                        this@DiscoverFragment,
                        R.color.txt_tab_unselected
                    )
                )
            }
            // Uses the application's resources when the fragment is detached, so the font can be
            // set even then.
            typeface = (if (isAdded && this@DiscoverFragment.context != null) this@DiscoverFragment.resources else GApp.instance.resources).getFont(R.font.alibabapuhuiti_medium)
            setIncludeFontPadding(false)

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bus subscriptions and the observer are set up before the first request so no result is
        // missed.
        subscribeBus()
        initObserver()
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.discoverPageName,
            EventPageProperties.discoverPageId
        )
        initViewPager()
        // The operate request is sent after initViewPager, so the observer can already find the
        // square fragment and the adapter.
        getDiscoverOperate()
        if (!CacheUtil.isDiscoverSquareWelcomeShown()) {
            // Sized for a 720x1280 image at full screen width, e.g. a 1080 px wide screen gives
            // 1080 * 1280 / 720 = 1920 px.
            mDatabind.shakeAnimation.layoutParams.apply {
                height = ZHScreenUtils.instance.screenWidth * 1280 / 720
            }.also { mDatabind.shakeAnimation.layoutParams = it }
        }
    }

    override fun layoutId() = R.layout.fragment_discover_page

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers two popup types for this fragment class before the view is created.
        discoverTabPopupManager = DiscoverTabPopupManager(this, sharedViewModel).apply {
            configure {
                register(DiscoverPopup.TodayRecommendTopic, this@DiscoverFragment::class.java)
                register(DiscoverPopup.DiscoverOperate, this@DiscoverFragment::class.java)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog and popups are released with the view, so neither outlives it.
        safeDismissPublishTypeDlg()
        discoverTabPopupManager.detach()
    }

    override fun onPause() {
        super.onPause()
        discoverTabPopupManager.pausePopups()
    }

    override fun onResume() {
        super.onResume()
        // Popups are only resumed while the fragment is attached and has a context.
        if (isAdded && context != null)
            discoverTabPopupManager.resumePopups(requireContext())

        // 当Fragment恢复时，如果标记需要显示欢迎界面，则进行显示
        if (shouldShowSquareWelcome) {
            shouldShowSquareWelcome = false
            showSquareWelcome()
        }
        // The immersive bar is restored from the current page, since a paused period may have
        // changed it.
        if (mDatabind.vp2Content.currentItem == mManHuaDramaIndex) {
            setBarImmersive(true)
        } else {
            setBarImmersive(false)
        }
    }

    /**
     * On account change, overlays are hidden and data is reloaded; the operate request here runs
     * even when logged out, unlike getDiscoverOperate.
     */
    override fun refreshDataWhenChangeAccount() {
        if (!isViewBound()) return
        mDatabind.flSquareWelcome.gone()
        mDatabind.flSquareFireworks.gone()
        initData()
        mViewModel.getDiscoverOperate()
        mSquareDynamicListFragment?.resetRefresData()
    }

    /**
     * 设置状态栏
     */
    override fun resetStatusBar() {
        setDefaultInvadeStatusBar()
    }

    /**
     * Public entry point; the overlay stays until the receive button calls closeSquareFireworks.
     */
    fun showSquareFireworks() {
        mDatabind.flSquareFireworks.visible()
        mDatabind.flSquareFireworks.alpha = 1f
        mDatabind.bgFireworksAnimation.layoutParams.apply {
            // e.g. a 1080 px wide screen gives 1080 * 500 / 720 = 750 px for the background and
            // 1080 * 200 / 366 = 590 px (integer division) for the animation.
            height = ZHScreenUtils.instance.screenWidth * 500 / 720
        }.also { mDatabind.bgFireworksAnimation.layoutParams = it }
        mDatabind.fireworksAnimation.layoutParams.apply {
            height = ZHScreenUtils.instance.screenWidth * 200 / 366
        }.also { mDatabind.fireworksAnimation.layoutParams = it }
        mDatabind.bgFireworksAnimation.playAnimation()
        Glide.with(this).load(R.drawable.square_fireworks)
            .into(mDatabind.fireworksAnimation)
    }

    fun tabLayoutClickUpload(tab: TabLayout.Tab?) {
        // Returns without reporting when the tab has no custom text view; image tabs carry their
        // URL as text.
        var tagName: CharSequence? = tab?.customView?.findViewById<TextView>(R.id.tab_text)?.text ?: return
        var eventId = ""
        var eventLabel = ""
        if (tagName == getFragmentString(this@DiscoverFragment, R.string.txt_friend_circle)) {
            eventLabel = EventContentProperties.eventLabel52
            eventId = EventContentProperties.eventId52
        } else if (tagName == getFragmentString(this@DiscoverFragment, R.string.discover_plaza)){
            // 广场tab不上报
        } else if (tagName == getFragmentString(this@DiscoverFragment, R.string.mini_game)){
            eventLabel = EventContentProperties.eventLabel221
            eventId = EventContentProperties.eventId221
        } else if (tagName == getFragmentString(this@DiscoverFragment, R.string.discover_manhua_drama)){
            eventLabel = EventContentProperties.eventLabel87
            eventId = EventContentProperties.eventId87
        } else if (tagName == getFragmentString(this@DiscoverFragment, R.string.game_recommend)){
            eventLabel = EventContentProperties.eventLabel235
            eventId = EventContentProperties.eventId235
        } else {
            // Anything not a fixed tab is matched against H5 activities by name or tab image; a
            // match reports the activityId as the tag, and no match reports nothing.
            val activity = h5ActivityList.find {
                it.name == tagName  || it.tabImg == tagName
            }
            activity?.let{
                eventLabel = EventContentProperties.eventLabel52
                eventId = EventContentProperties.eventId52
                tagName = activity.activityId
            }
        }
        // The square tab and unmatched tabs leave the label and id empty, so nothing is sent.
        if (!TextUtils.isEmpty(eventLabel) && !TextUtils.isEmpty(eventId)) {
            ThinkingDataUtils.trackContentEvent(
                eventLabel,
                eventId,
                GsonUtils.toJson(TagBean(tagName.toString()))
            )
        }
    }

    override fun visitorLoginSuc() {
        getDiscoverOperate()
    }

    /**
     * After 300 ms, with more than one page, selects the square and, unless MBTI state is 3 and
     * only after the welcome was shown, opens skip_persona_url or marks it missing for a later
     * retry.
     */
    private fun setSquareTabAndForward() {
        mDatabind.vp2Content.postDelayed({
            if ((mDatabind.vp2Content.adapter?.itemCount ?: 0) > 1) {
                mDatabind.vp2Content.setCurrentItem(mSquareIndex)
                if (CacheUtil.getMbtiSet() != 3 && CacheUtil.isDiscoverSquareWelcomeShown()) {
                    if (TextUtils.isEmpty(GApp.discoverOperateBean?.skip_persona_url)) {
                        hasMbtiData = false
                    } else {
                        hasMbtiData = true
                        openCommonLinkWithDefaults(GApp.discoverOperateBean?.skip_persona_url, curPageReportData)
                    }
                }
            }
        }, 300)
    }

    /**
     * Pages are the fixed fragments followed by one WebFragment per H5 activity; ids are
     * overridden so a new H5 list gets new fragments.
     */
    inner class DiscoverPagerAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            //realCurPosition是当前tab在h5ActivityList中的位置
            val realCurPosition = position - mTitles.size
            return if (realCurPosition in h5ActivityList.indices) {//如果是h5活动的位置
                val activity = h5ActivityList[realCurPosition]
                WebFragment.newInstance(activity.h5Url, null, 4, sourceType = 3)
            } else {
                // Fixed positions return the same stored instances instead of new ones.
                mFragments[position]
            }
        }

        override fun getItemCount(): Int {
            return mTitles.size + h5ActivityList.size
        }

        override fun getItemId(position: Int): Long {
            // Fixed pages keep their position as id; H5 pages put the generation in the upper
            // bits, e.g. generation 2 and position 4 give (2 shl 32) + 4 = 8589934596.
            return if (position < mTitles.size) position.toLong() else (h5PageGeneration shl 32) + position
        }

        override fun containsItem(itemId: Long): Boolean {
            // Checks against the current ids of all positions, so ids from an older generation
            // count as removed.
            return (0 until itemCount).any { getItemId(it) == itemId }
        }
    }
}
