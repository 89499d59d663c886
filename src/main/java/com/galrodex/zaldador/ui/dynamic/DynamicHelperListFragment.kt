/*
 * Shows a paged list of activity-helper notifications of one kind (likes, comments and replies, or
 * all), chosen by the type in the fragment arguments, and opens the related post or comment when
 * an item is tapped. initView reads the type, wires refresh and the title bar, then initRVAdapter
 * makes the first request. Each response comes back through the view model's LiveData into
 * createObserver and then updateView, which fills or extends the list and advances the cursor.
 * cursor and limit are shared by request, reset and updateView; an empty cursor means the next
 * result replaces the list instead of being appended. Two event-bus subscriptions change rows
 * already loaded when a comment deletion or an operate event arrives.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentDynamicHelperListBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.DyEventType
import com.galrodex.model.bean.DynamicHelperItem
import com.galrodex.model.bean.DynamicHelperLinkDataItem
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.TrackPointType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class DynamicHelperListFragment : BaseFragment<DynamicViewModel,
        FragmentDynamicHelperListBinding>() {
    /**
     * Taken from the KEY_TYPE argument, defaulting to 0; it picks the list requested, the
     * empty-view text and the title.
     */
    private var type = 0
    var mAdapter = DynamicHelperListAdapter()
    /**
     * Page size sent with each request; updateView treats a page shorter than this as the last
     * one.
     */
    private var limit = 20
    /**
     * object_id of the last item loaded. Empty means the next response is a first page and
     * replaces the list.
     */
    private var cursor = ""

    inner class ClickHandler {
        fun onBackClick() {
            popBackFragment()
        }
    }

    private fun initRVAdapter() {
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val dynamicHelperItem = adapter.getItemOrNull(position) as? DynamicHelperItem
                ?: return@setOnItemClickListener
            // activity_status 1 is also set by the operate-event handler below; such rows only
            // show a toast.
            if (dynamicHelperItem.activity_status == 1) {
                ToastUtils.showShort(getFragmentString(this, R.string.txt_dynamic_has_delete))
            } else {
                // A non-empty jump_link wins over link_data, and no event-type routing happens.
                if (!TextUtils.isEmpty(dynamicHelperItem.jump_link)) {
                    openCommonLinkWithDefaults(
                        this,
                        dynamicHelperItem.jump_link,
                        curPageReportData
                    )
                    return@setOnItemClickListener
                }
                // link_data is a JSON string; if it yields null, or has no activity_id, the tap
                // does nothing.
                val dynamicHelperLinkDataItemJavaClass =
                    GsonUtils.fromJson(
                        dynamicHelperItem.link_data,
                        DynamicHelperLinkDataItem::class.java
                    )
                if (dynamicHelperLinkDataItemJavaClass != null) {
                    if (TextUtils.isEmpty(dynamicHelperLinkDataItemJavaClass.activity_id)) {
                        return@setOnItemClickListener
                    }
                    val eventType = dynamicHelperItem.event_type
                    // These event types open the post itself, with no comment target.
                    if (eventType == DyEventType.ActivityEventTop.type || eventType == DyEventType.ActivityEventUnTop.type || eventType == DyEventType.ActivityEventLike.type
                        || eventType == DyEventType.ActivityEventFavorites.type || eventType == DyEventType.ActivityEventAt.type
                    ) {
                        openDynamic(
                            dynamicHelperLinkDataItemJavaClass.activity_id,
                            previousPageData = curPageReportData,
                            longEssayUrl = dynamicHelperLinkDataItemJavaClass.new_long_essay_url,
                            mediaType = dynamicHelperItem.media_type
                        )
                    } else if (eventType == DyEventType.ActivityEventLikeComment.type || eventType == DyEventType.ActivityEventComment.type
                        || eventType == DyEventType.ActivityEventCommentReply.type || eventType == DyEventType.ActivityEventCommentAt.type
                    ) {
                        // These event types open the post at the comment given by comment_id,
                        // passing the item's user nickname.
                        openDynamic(
                            dynamicHelperLinkDataItemJavaClass.activity_id,
                            false,
                            dynamicHelperLinkDataItemJavaClass.comment_id,
                            nickName = dynamicHelperItem.user?.nickname,
                            previousPageData = curPageReportData,
                            longEssayUrl = dynamicHelperLinkDataItemJavaClass.new_long_essay_url,
                            mediaType = dynamicHelperItem.media_type
                        )
                    } else {
                        // Any event type not matched above gets an upgrade prompt.
                        ToastUtils.showShort(getFragmentString(this, R.string.please_upgrade))
                    }
                }
            }
        }
        mDatabind.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.rvList.adapter = mAdapter
        // Load-more reuses request with the cursor that updateView advanced after the previous
        // page.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            request()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // With this off, a first page too short to fill the screen does not trigger an automatic
        // load.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // For example, DYNAMIC_LIKE_CODE shows has_no_likes; any type other than the two codes
        // shows no_data.
        val emptyStringRes =
            if (type == TrackPointType.DYNAMIC_LIKE_CODE.value) R.string.has_no_likes else if (type == TrackPointType.COMMENT_REPLY_CODE.value) R.string.has_no_comment_and_reply else R.string.no_data
        mAdapter.setEmptyView(
            createEmptyView(
                layoutInflater,
                emptyStrId = emptyStringRes,
                iconMarginTopDp = 177f
            )
        )

        // The cursor is still empty here, so this first response replaces the list.
        request()
    }

    private fun request() {
        mViewModel.getActivityHelperPage(type, limit, cursor)
    }

    private fun reset() {
        // Load-more stays off while the refresh is pending; updateView turns it back on when a
        // non-empty page arrives.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // Clearing the cursor makes updateView replace the list instead of appending to it.
        cursor = ""
        request()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        subscribeBus()
        // Must be read before initTitleBar and initRVAdapter, which use it for the title, empty
        // text and first request.
        type = arguments?.getInt("KEY_TYPE") ?: 0
        initTitleBar()
        mDatabind.srl.setOnRefreshListener {
            reset()
        }
        // Marks the helper conversation as read when this list is opened.
        DodConversationKit.getInstance().markC2cRead("system_activity_helper_bot")
        initRVAdapter()
        // The click listener reads curPageReportData only at tap time, so setting it after
        // initRVAdapter is enough.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.circleMessagePageId,
            EventPageProperties.circleMessagePageName
        )
        goUploadPageVisit("", EventPageProperties.circleMessagePageId, EventPageProperties.circleMessagePageName)
    }

    private fun subscribeBus() {
        LiveEventBus.get(
            "BUS_KEY_DYNAMIC_COMMENT_DELETE",
            String::class.java
        )
            .observe(this) {
                // Marks rows whose link_data comment_id equals the deleted id. Rows already marked
                // deleted, or whose link_data parses to null, are skipped.
                if (!TextUtils.isEmpty(it)) {
                    (mAdapter.data as ArrayList<DynamicHelperItem>).forEachIndexed { index, dynamicHelperItem ->
                        if (dynamicHelperItem.activity_status == 1) {
                            return@forEachIndexed
                        }
                        val dynamicHelperLinkDataItemJavaClass =
                            GsonUtils.fromJson(
                                dynamicHelperItem.link_data,
                                DynamicHelperLinkDataItem::class.java
                            )
                                ?: return@forEachIndexed
                        if (it == dynamicHelperLinkDataItemJavaClass.comment_id) {
                            val event_type = dynamicHelperItem.event_type
                            // Only these two event types get event_status 1; each matching row is
                            // redrawn on its own.
                            if (event_type == 4 || event_type == 5) {
                                dynamicHelperItem.event_status = 1
                                mAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        LiveEventBus.get(
            "BUS_KEY_DYNAMIC_OPERATE",
            DynamicOperateBean::class.java
        )
            .observe(
                this
            ) {
                // Only operateType 4 is handled. Every row whose activity_id matches gets
                // activity_status 1, and one full redraw follows if any row changed.
                if (it.operateType == 4) {
                    val activityId = it.id
                    if (!TextUtils.isEmpty(activityId)) {
                        var isNeedNotify = false
                        (mAdapter.data as ArrayList<DynamicHelperItem>).forEach { dynamicHelperItem ->
                            if (dynamicHelperItem.activity_status == 1) {
                                return@forEach
                            }
                            val dynamicHelperLinkDataItemJavaClass =
                                GsonUtils.fromJson(
                                    dynamicHelperItem.link_data,
                                    DynamicHelperLinkDataItem::class.java
                                )
                                    ?: return@forEach
                            if (activityId == dynamicHelperLinkDataItemJavaClass.activity_id) {
                                dynamicHelperItem.activity_status = 1
                                isNeedNotify = true
                            }
                        }
                        if (isNeedNotify) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
    }

    fun updateView(it: DynamicHelperPageBean?) {
        // A null result ends paging and leaves the list as it is.
        if (it == null) {
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        val list = it.list
        if (list == null || list.isEmpty()) {
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreEnd(true)
            // On a first page (empty cursor) the list is set to the empty result so the empty view
            // shows; on later pages the loaded rows stay.
            if (TextUtils.isEmpty(cursor)) {
                mAdapter.setList(list)
            }
            return
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        if (TextUtils.isEmpty(cursor)) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
        // With limit 20, a page of 20 completes normally and another load may follow; a page of 13
        // ends paging.
        if (list.size < limit) {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        // The next request continues after this item's object_id; a null object_id leaves the
        // cursor empty.
        val last = list.last()
        if (last != null) {
            cursor = last.object_id ?: ""
        }
    }

    override fun createObserver() {
        mViewModel.dynamicHelperPageBeanResult.observe(this) {
            // The pull-to-refresh indicator stops on every result, success or failure.
            mDatabind.srl.finishRefresh()
            parseState(this, it, {
                updateView(it)
            }, {
                // A failed request marks load-more as failed and shows the server's error message.
                mAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            ClickHandler().onBackClick()
        }
        // The title follows the same type mapping as the empty text, with circle_message for any
        // other type.
        mDatabind.titleLayout.tvTitleName.setText(
            if (type == TrackPointType.DYNAMIC_LIKE_CODE.value) R.string.dynamic_receive_like else if (type == TrackPointType.COMMENT_REPLY_CODE.value) R.string.dynamic_comment_reply else R.string.circle_message
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_dynamic_helper_list
    }
}
