/*
 * Shows one topic's detail page: a header with the topic's text, counts, cover, banners and
 * Hot/New/Essence tabs sits above an embedded ServerDynamicListFragment that lists the topic's
 * posts. initView reads the topic id from the arguments and creates the child list in newest-reply
 * order. Each onResume asks DynamicViewModel for the topic, and the observer in createObserver
 * fills the header from the result. Tab and sort-button clicks change what the child list shows;
 * mNewSort and mEssenceSort keep the sort picked on each tab. Scroll callbacks from the list, the
 * sliding header and onScrollY decide together whether the publish and back-to-top buttons are
 * visible.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentDynamicTopicBinding
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getTypeface
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.showMbtiDialog
import com.galrodex.zaldador.ui.IRlvScrollYListener
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.server.ServerDynamicListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.mmkv.TopicBrowseCacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.zaldador.widget.ServerHomeScrollView
import com.galrodex.model.bean.BannerBean
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.TopicRelateType
import com.galrodex.model.bean.thinkingdata.UploadTopicDetail
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import kotlin.math.abs

class DynamicTopicFragment : BaseFragment<DynamicViewModel, FragmentDynamicTopicBinding>(), IRlvScrollYListener {
    /**
     * Set only by onScrollY; dealWithToTopBtn reads it to decide whether the back-to-top button
     * may appear.
     */
    private var needShowIvToTop = false
    /**
     * Created once in initView and used by the refresh, tab, sort and back-to-top handlers; each
     * of those does nothing while it is null.
     */
    private var dynamicListFragment: ServerDynamicListFragment? = null
    /**
     * Stays empty until initView finds the argument; while it is empty, onResume makes no request.
     */
    var topicId = ""
    /**
     * Rebuilt from every successful topic response; while it is null, the publish button's
     * logged-in path returns before doing anything.
     */
    var mCarryTopic: ServerTopicBean? = null
    /**
     * Remembers the New tab's sort between tab switches so that clicking New again restores the
     * matching radio button.
     */
    private var mNewSort = DynamicSort.SORT_NEW_REPLY.sort
    /**
     * Same as mNewSort, but for the Essence tab, using the essence sort codes.
     */
    private var mEssenceSort = DynamicSort.SORT_ESSENCE_NEW_REPLY.sort
    /**
     * Last scroll position that passed the 10-pixel threshold in onScrollChanged.
     */
    private var lastYNow = 0
    /**
     * Lazy, so initBanner and the banner click listener in setClickListener both get the same
     * adapter instance.
     */
    private val mBannerAdapter: TopicBannerAdapter by lazy { TopicBannerAdapter(0f, 0f) }
    private val TOPIC_TAB_HOT = 1    // 热门tab
    private val TOPIC_TAB_NEW = 2    // 最新tab
    private val TOPIC_TAB_ESSENCE = 3    // 精华
    /**
     * Starts on New to match the child list's initial SORT_NEW_REPLY order; the two sort radio
     * buttons read it to know which sort field to update.
     */
    private var mCurrentTabIndex = TOPIC_TAB_NEW
    override fun layoutId() = R.layout.fragment_dynamic_topic
    override fun resetStatusBar() = setDefaultInvadeStatusBar()
    override fun createObserver() {
        mViewModel.dynamicTopicResult.observe(this, Observer {
            // Copies only id, topic, desc and topic_type into mCarryTopic; the publish flow later
            // passes this object to the publish helpers.
            parseState(it, onSuccess = { bean ->
                mCarryTopic = ServerTopicBean(bean.id, bean.topic, bean.desc, null, null).also { topic ->
                    topic.topic_type  = bean.topic_type
                }
                mDatabind.txtDesc.text = bean.desc
                mDatabind.tittleTv.text = bean.topic
                mDatabind.txtTopic.text = bean.topic
                mDatabind.txtJoinTopicNum.text = getString(R.string.dynamic_topic_join_num, bean.total_participate.formatCount())
                mDatabind.txtDynamicNum.text = getString(R.string.dynamic_topic_total_num, bean.total_activity.formatCount())
                loadImage(bean.topic_cover, mDatabind.bgImg)
                if (bean.tab_list?.contains(DynamicSort.SORT_HOT.sort.toString()) == true) {
                    // The Hot tab appears only when tab_list holds the hot sort code as a string;
                    // a null tab_list hides it.
                    mDatabind.tvHot.visible()
                } else {
                    mDatabind.tvHot.gone()
                }
                val latestEssence = bean.latest_essence_activity_update_at ?: 0L
                if (latestEssence > 0) {
                    mDatabind.clEssence.visible()
                    // Discover-type topics label the tab "carefully chosen"; all other types label
                    // it "essence".
                    if (mCarryTopic?.topic_type == TopicRelateType.TOPIC_RELATE_DISCOVER.value) {
                        mDatabind.tvEssence.setText(R.string.carefully_chosen)
                    } else {
                        mDatabind.tvEssence.setText(R.string.essence)
                    }
                    // The stored time is written, in seconds, by the Essence tab click. For
                    // example, with a latest update of 1700 and a stored 1600, the badge shows; a
                    // stored 1700 hides it.
                    if (latestEssence > TopicBrowseCacheUtil.getEssenceClickTime(topicId)) {
                        mDatabind.ivEssenceBadge.visible()
                    } else {
                        mDatabind.ivEssenceBadge.gone()
                    }
                } else {
                    mDatabind.clEssence.gone()
                }
                refreshBanners(bean.banners)
                if (ViewCompat.isLaidOut(mDatabind.clTop) && !mDatabind.clTop.isLayoutRequested) {
                    mDatabind.bgImg.layoutParams = mDatabind.bgImg.layoutParams.apply {
                        height = mDatabind.clTop.height + mDatabind.backIv.height + ZHScreenUtils.dpToPx(94f)
                    }
                } else {
                    mDatabind.clTop.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes each listener run once; every
                            // response that arrives before layout adds its own one-shot listener.
                            v.removeOnLayoutChangeListener(this)
                            mDatabind.bgImg.layoutParams = mDatabind.bgImg.layoutParams.apply {
                                height = mDatabind.clTop.height + mDatabind.backIv.height + ZHScreenUtils.dpToPx(94f)
                            }
                        }

                    })
                }
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // topicId is replaced only when the argument is present; otherwise it keeps its current
        // value.
        arguments?.getString("KEY_DYNAMIC_TOPIC_ID")?.let {
            topicId = it
        }
        mDatabind.txtPublishTopic.typeface = resources.getFont(R.font.alibabapuhuiti_medium)
        mDatabind.backIv.setOnClickListener { popBackFragment() }
        dynamicListFragment = ServerDynamicListFragment.newInstance(
            type = 7,
            orderType = DynamicSort.SORT_NEW_REPLY.sort,
            topicId = topicId,
            pageName = EventPageProperties.topicDetailPageName,
            pageID = EventPageProperties.topicDetailPageId,
            previousPageData = previousPageReportData
        ).apply {
            // Scrolling down hides the publish button and scrolling up shows it. dealWithToTopBtn
            // runs afterwards because the back-to-top button depends on that visibility.
            setOnScrollListener { isDown ->
                if (isDown) {
                    this@DynamicTopicFragment.mDatabind.txtPublishTopic.gone()
                } else {
                    this@DynamicTopicFragment.mDatabind.txtPublishTopic.visible()
                }
                dealWithToTopBtn()
            }
        }
        // replace swaps out any list already in flSearchContent, so there is no stacking if
        // initView runs again.
        dynamicListFragment?.let {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.flSearchContent, it)
                commit()
            }
        }
        mDatabind.slidingMenu.setOnSwitchListener(object : ServerHomeScrollView.OnSwitchListener{
            override fun onScrollChanged(isToOpen: Boolean, yNow: Int, yOpened: Int, yClosed: Int) {
                // Moves of 10 pixels or less are ignored. For example, from lastYNow 0, a yNow of
                // 8 is skipped, while 15 hides both buttons and stores 15.
                if (abs(yNow - lastYNow) > 10) { // 滑动的距离大于10个像素
                    lastYNow = yNow
                    mDatabind.txtPublishTopic.gone()
                    mDatabind.ivToTop.gone()
                    if (isToOpen) {
                        mDatabind.tittleTv.visibility = View.INVISIBLE
                    } else {
                        mDatabind.tittleTv.visibility = View.VISIBLE
                    }
                }
            }

            // When the switch ends, the publish button comes back and the title is hidden while
            // the header is open, shown while it is closed.
            override fun onSwitchFinished(opened: Boolean) {
                mDatabind.txtPublishTopic.visible()
                if (opened) {
                    mDatabind.tittleTv.visibility = View.INVISIBLE
                } else {
                    mDatabind.tittleTv.visibility = View.VISIBLE
                }
                dealWithToTopBtn()
            }

            override fun onScrollStopped(opened: Boolean) {
                mDatabind.txtPublishTopic.visible()
                dealWithToTopBtn()
            }
        })
        // The header starts open.
        mDatabind.slidingMenu.setOpenState(true)
        mDatabind.ivToTop.setOnClickListener {
            dynamicListFragment?.scrollToTop()
        }
        mDatabind.txtPublishTopic.setOnClickListener {
            // Logged-out users go to login. For logged-in users nothing happens until topic data
            // has loaded, because a null mCarryTopic returns early.
            if (!isLogined()) {
                startLoginActivity()
            } else {
                val topic = mCarryTopic ?: return@setOnClickListener
                if  (topic.topic_type == TopicRelateType.TOPIC_RELATE_DISCOVER.value) {
                    // Discover-type topics first pass through the MBTI dialog. Its callback then
                    // chooses between resuming a draft and starting a new post with the album
                    // picker.
                    showMbtiDialog(childFragmentManager, curPageReportData, {
                        PublishFragmentHelper.checkDynamicDraft(
                            hasDraftCallback = {
                                PublishFragmentHelper.publishToSquare(
                                    activity,
                                    topicBean = mCarryTopic
                                )
                            },
                            noDraftCallback = {
                                PublishFragmentHelper.startPublishSquareWithAlbum(
                                    activity,
                                    mCarryTopic
                                )
                            }
                        )
                    })
                } else if (mCarryTopic != null) {
                    // Other topic types open the regular publish screen with the home-selected
                    // server id and the topic attached.
                    PublishFragmentHelper.navigateToPublish(
                        requireActivity(),
                        CacheUtil.getHomeSelectServerId(),
                        null,
                        topicBean = mCarryTopic,
                        isFromTopic = true
                    )
                }
                // Runs for every logged-in click once the topic has loaded, whichever publish path
                // was taken.
                ThinkingDataUtils.trackPageClick(
                    eventId = "",
                    pageId = EventPageProperties.topicDetailPageId,
                    pageName = EventPageProperties.topicDetailPageName,
                    contentName = EventContentProperties.eventLabel110,
                    contentType = EventContentProperties.eventId110,
                    visibilityInfo = GsonUtils.toJson(UploadTopicDetail(topicId, "聊聊这个话题"))
                )
            }
        }
        // The current page data is set here, before the page-visit upload and before any banner or
        // dialog click reads curPageReportData.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.topicDetailPageName,
            EventPageProperties.topicDetailPageId
        ))

        goUploadPageVisit(
            "",
            EventPageProperties.topicDetailPageName,
            EventPageProperties.topicDetailPageId
        )

        // Refresh is left to the child list; the spinner stops only when setRefreshing(false) is
        // called.
        mDatabind.srl.setOnRefreshListener {
            dynamicListFragment?.refreshData()
        }
        // Bold reply, plain publish: this matches the initial mNewSort of newest reply.
        mDatabind.rbNewReply.typeface = getTypeface(this, true)
        mDatabind.rbNewPublish.typeface = getTypeface(this, false)
        initBanner()
        // Only restyles the tabs; no sort switch is sent, because the list was already created in
        // the New tab's default order.
        switchTabIndex(TOPIC_TAB_NEW)
    }

    /**
     * The button shows only when the publish button is not GONE and the list is past one screen
     * height. INVISIBLE does not count as GONE here.
     */
    private fun dealWithToTopBtn() {
        if (mDatabind.txtPublishTopic.visibility == View.GONE) {
            mDatabind.ivToTop.gone()
        } else if (needShowIvToTop) {
            mDatabind.ivToTop.visible()
        } else {
            mDatabind.ivToTop.gone()
        }
    }

    /**
     * The configuration is applied only when behindBanner really is a DkBannerViewPager; any other
     * view type is skipped without error.
     */
    private fun initBanner() {
        (mDatabind.behindBanner as? DkBannerViewPager)?.apply {
            setAdapter(mBannerAdapter)
            setLifecycleRegistry(lifecycle)
            setAutoPlay(true)
            setIndicatorMargin(0, 0, 0, 0)
            setIndicatorSliderGap(resources.getDimension(R.dimen.dp_4).toInt())
            setIndicatorHeight(resources.getDimension(R.dimen.dp_3).toInt())
            setIndicatorSlideMode(0)
            setIndicatorStyle(4)
            setIndicatorSliderColor(getFragmentColor(R.color.white_p50), getFragmentColor(R.color.white))
            setIndicatorSliderWidth(resources.getDimension(R.dimen.dp_3).toInt(), resources.getDimension(R.dimen.dp_6).toInt())
            create()
        }
    }

    /**
     * A null or empty list hides the banner; a non-empty list shows it and passes the data on.
     */
    fun refreshBanners(bannerList: ArrayList<BannerBean>?) {
        if (bannerList.isNullOrEmpty()) {
            mDatabind.behindBanner.gone()
        } else {
            mDatabind.behindBanner.visible()
            (mDatabind.behindBanner as? DkBannerViewPager)?.refreshData(bannerList)
        }
    }

    /**
     * Selected tabs get the bold typeface, the main text color and the indicator background;
     * unselected tabs get regular type, 60% color and a transparent background.
     */
    private fun setTabUiStyle(tv: TextView, isSelected: Boolean) {
        if (isSelected) {
            tv.typeface = getTypeface(this, true)
            tv.setTextColor(getFragmentColor(R.color.txt_main))
            tv.setBackgroundResource(R.drawable.indicator_topic)
        } else {
            tv.typeface = getTypeface(this, false)
            tv.setTextColor(getFragmentColor(R.color.txt_main_p60))
            tv.setBackgroundResource(R.color.transparent)

        }
    }

    /**
     * For any of the three tab constants, exactly one tab is styled as selected; any other value
     * leaves all three unselected.
     */
    private fun switchTabIndex(index: Int) {
        mCurrentTabIndex = index
        setTabUiStyle(mDatabind.tvHot, index == TOPIC_TAB_HOT)
        setTabUiStyle(mDatabind.tvNew, index == TOPIC_TAB_NEW)
        setTabUiStyle(mDatabind.tvEssence, index == TOPIC_TAB_ESSENCE)
    }

    override fun setClickListener() {
        // Hot has no secondary sort, so the sort row is hidden and the list gets the hot code
        // directly.
        mDatabind.tvHot.setOnClickListener {
            switchTabIndex(TOPIC_TAB_HOT)
            mDatabind.llNewSort.gone()
            dynamicListFragment?.switchDynamicSort(DynamicSort.SORT_HOT.sort)
        }
        // Restores the radio check and typefaces from the remembered mNewSort before the list
        // reloads.
        mDatabind.tvNew.setOnClickListener {
            switchTabIndex(TOPIC_TAB_NEW)
            mDatabind.llNewSort.visible()
            mDatabind.rbNewReply.typeface = getTypeface(this, mNewSort == DynamicSort.SORT_NEW_REPLY.sort)
            mDatabind.rbNewPublish.typeface = getTypeface(this, mNewSort != DynamicSort.SORT_NEW_REPLY.sort)
            mDatabind.rgDynamicNewSort.check(if (mNewSort == DynamicSort.SORT_NEW_REPLY.sort) R.id.rb_new_reply else R.id.rb_new_publish)
            dynamicListFragment?.switchDynamicSort(mNewSort)
        }
        // Works like New, but uses mEssenceSort. It also stores the click time in seconds, which
        // the observer compares against the latest essence update to decide on the badge.
        mDatabind.tvEssence.setOnClickListener {
            switchTabIndex(TOPIC_TAB_ESSENCE)
            mDatabind.llNewSort.visible()
            mDatabind.rbNewReply.typeface = getTypeface(this, mEssenceSort == DynamicSort.SORT_ESSENCE_NEW_REPLY.sort)
            mDatabind.rbNewPublish.typeface = getTypeface(this, mEssenceSort != DynamicSort.SORT_ESSENCE_NEW_REPLY.sort)
            mDatabind.rgDynamicNewSort.check(if (mEssenceSort == DynamicSort.SORT_ESSENCE_NEW_REPLY.sort) R.id.rb_new_reply else R.id.rb_new_publish)
            dynamicListFragment?.switchDynamicSort(mEssenceSort)
            mDatabind.ivEssenceBadge.gone()
            TopicBrowseCacheUtil.setEssenceClickTime(topicId, TimeUtils.getNowMills() / 1000)
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.topicDetailPageId,
                pageName = EventPageProperties.topicDetailPageName,
                contentName = EventContentProperties.eventLabel606,
                contentType = EventContentProperties.eventId606,
                visibilityInfo = ConversionEntityUtils.buildJsonString("tagID" to topicId, "tagName" to mCarryTopic?.topic)
            )
        }
        // Only the sort field of the current tab changes. On the Hot tab the sort row is hidden,
        // so only the typefaces change.
        mDatabind.rbNewReply.setOnClickListener {
            mDatabind.rbNewReply.typeface = getTypeface(this, true)
            mDatabind.rbNewPublish.typeface = getTypeface(this, false)
            when (mCurrentTabIndex) {
                TOPIC_TAB_NEW -> {
                    mNewSort = DynamicSort.SORT_NEW_REPLY.sort
                    dynamicListFragment?.switchDynamicSort(mNewSort)
                }
                TOPIC_TAB_ESSENCE -> {
                    mEssenceSort = DynamicSort.SORT_ESSENCE_NEW_REPLY.sort
                    dynamicListFragment?.switchDynamicSort(mEssenceSort)
                }
            }
        }
        // Mirror of the reply button, setting the publish-order code for the current tab.
        mDatabind.rbNewPublish.setOnClickListener {
            mDatabind.rbNewReply.typeface = getTypeface(this, false)
            mDatabind.rbNewPublish.typeface = getTypeface(this, true)
            when (mCurrentTabIndex) {
                TOPIC_TAB_NEW -> {
                    mNewSort = DynamicSort.SORT_NEW_PUBLISH.sort
                    dynamicListFragment?.switchDynamicSort(mNewSort)
                }
                TOPIC_TAB_ESSENCE -> {
                    mEssenceSort = DynamicSort.SORT_ESSENCE_NEW_PUBLISH.sort
                    dynamicListFragment?.switchDynamicSort(mEssenceSort)
                }
            }
        }
        // A banner tap opens its jump URL and passes along the current page data.
        mBannerAdapter.setClickImgListener(object : TopicBannerAdapter.ClickImgListener {
            override fun onImageClick(jumpUrl: String) {
                this@DynamicTopicFragment.openCommonLinkWithDefaults(
                    jumpUrl,
                    curPageReportData
                )
            }

        })
    }

    /**
     * The topic is fetched again on every resume, so counts, the badge and banners refresh after
     * returning to this page.
     */
    override fun onResume() {
        super.onResume()
        if (!topicId.isNullOrEmpty()) {
            mViewModel.getDynamicTopic(topicId)
        }
    }

    /**
     * True once y exceeds the screen height. For example, on a 2000px screen, y = 2001 is true and
     * y = 2000 is false.
     */
    override fun onScrollY(y: Int) {
        needShowIvToTop = y > (ZHScreenUtils.getScreenHeight())
        dealWithToTopBtn()
    }

    /**
     * Only false ends the refresh animation; true is ignored.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        if (!isRefreshing) {
            mDatabind.srl.finishRefresh()
        }
    }

    companion object {
        /**
         * The id is stored under the same key that initView reads back into topicId.
         */
        fun openTopic(activity: Activity, id: String, previousPageJson: String?) {
            navigate2(activity, R.id.dynamicTopicFragment, bundleOf(
                "KEY_DYNAMIC_TOPIC_ID" to id,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageJson
            ))
        }
    }
}
