/*
 * Shows a paged list of the users who liked a post. Other screens open it through openLikedList,
 * which packs the post id and publish type into the navigation bundle. initView reads those
 * arguments back, and initTitleBar then picks the title and the topic type. initAdapter wires up
 * the list and issues the first request. Results come back through the view model's LiveData,
 * which createObserver hands to updateListView; that method fills the adapter and moves the cursor
 * forward.
 */
package com.galrodex.zaldador.ui.dynamic

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentDynamicLikeBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.LikePageBean
import com.galrodex.model.bean.LikeUser
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel

class DynamicLikedFragment : BaseFragment<DynamicViewModel, FragmentDynamicLikeBinding>() {
    private var dynamicId: String = "";
    /**
     * Sent with every request; stays 1 unless initTitleBar switches it to 3 for the ask-question
     * publish type.
     */
    private var topic_type = 1
    private var publish_type = 0
    private var limit = 20;
    /**
     * An empty cursor means the next response is the first page; after each non-empty page it
     * holds the last user's id.
     */
    private var cursor = "";
    private var mLikes = ArrayList<LikeUser>()
    /**
     * The adapter is built over mLikes, so reset can clear that list and hand it back as the new
     * data.
     */
    private var mAdapter = DynamicLikeAdapter(mLikes)

    companion object {
        private var KEY_PUBLISH_TYPE = "KEY_PUBLISH_TYPE"

        fun getKeyPublishType(): String {
            return KEY_PUBLISH_TYPE
        }

        fun openLikedList(
            activity: Activity,
            dynamicId: String,
            publish_type: Int?,
            previousPageData: String?
        ) {
            // These bundle keys must match the ones initView reads; a null publish_type is stored
            // as 0.
            activity.navigate2(
                R.id.action_dynamicLikedFragment, bundleOf(
                    "KEY_DYNAMIC_ID" to dynamicId,
                    getKeyPublishType() to (publish_type ?: 0),
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                )
            )
        }
    }

    private fun initAdapter() {
        mDatabind.nrvDynamic.layoutManager = LinearLayoutManager(context);
        mDatabind.nrvDynamic.adapter = mAdapter;
        mAdapter.addChildClickViewIds(
            R.id.siv_avatar,
            R.id.tv_user_nickname
        )
        // getItemOrNull skips positions with no item; the current page's report data is passed on
        // as the previous page.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                navigateToUserPersonalPage(
                    userID = it.id, previousPageData = curPageReportData
                )
            }
        }
        // Each load-more trigger sends a request with the cursor saved by the last updateListView.
        mAdapter.loadMoreModule.setOnLoadMoreListener { request() }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.setEmptyView(R.layout.layout_empty)
        // The cursor is still empty here, so this response replaces the list instead of appending.
        request()
    }

    private fun request() {
        mViewModel.getFeedLikePage(dynamicId, topic_type, limit, cursor)
    }

    /**
     * A null bean or a null users list ends paging. An empty list only disables load-more and
     * leaves the cursor unchanged. A page shorter than limit marks the end: with limit 20, a page
     * of 7 users calls loadMoreEnd, while a page of 20 calls loadMoreComplete so another page can
     * be requested.
     */
    fun updateListView(likePageBean: LikePageBean?) {
        if (likePageBean != null) {
            likePageBean.users?.let {
                if (it.isEmpty()) {
                    mAdapter.loadMoreModule.isEnableLoadMore = false
                    return
                }
                mAdapter.loadMoreModule.isEnableLoadMore = true
                // An empty cursor means this is the first page
                if (TextUtils.isEmpty(cursor)) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.addData(it)
                }
                if (it.size < limit) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // The next page starts after the last loaded user
                val user = it.last()
                cursor = user.id
                return
            }
        }
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.loadMoreModule.loadMoreEnd(true)
    }

    override fun createObserver() {
        mViewModel.dynamicLikeUserPageBeanResult.observe(this) {
            parseState(it, { likePageBean ->
                updateListView(likePageBean)
            }, {
                // Marking the load as failed lets the adapter's load-more footer retry with the
                // unchanged cursor.
                ToastUtils.showShort(it.errorMsg)
                mAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener { popBackFragment() }
        var title = getFragmentString(R.string.like_list)
        // Only the ask-question type changes topic_type, which is why this must run before
        // initAdapter sends the first request.
        if (publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
            topic_type = 3
            title = getFragmentString(R.string.ask_list)
        } else {
            title = getFragmentString(R.string.like_list)
        }
        mDatabind.titleLayout.tvTitleName.text = title
    }

    override fun initView(savedInstanceState: Bundle?) {
        dynamicId = arguments?.getString("KEY_DYNAMIC_ID") ?: ""
        publish_type = arguments?.getInt(KEY_PUBLISH_TYPE) ?: 0
        // initTitleBar has to run first: it sets topic_type, and initAdapter sends the first
        // request with that value.
        initTitleBar()
        initAdapter();

        curPageReportData =
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.likeListId,
                EventPageProperties.likeListName
            )

        goUploadPageVisit(
            "",
            EventPageProperties.likeListId,
            EventPageProperties.likeListName
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_dynamic_like
    }

    /**
     * Load-more stays disabled until the new first page arrives and updateListView turns it back
     * on.
     */
    fun reset() {
        cursor = ""
        mLikes.clear()
        mAdapter.setNewData(mLikes)
        mAdapter.loadMoreModule.isEnableLoadMore = false
        request()
    }
}
