/*
 * Implements a user search screen that pages keyword results into a list and lets the user follow
 * or unfollow people from it. The search box, pull-to-refresh and scroll-to-end load-more all go
 * through goSearch, which sends the keyword, page and page size to the view model. createObserver
 * turns each search result into a first-page replace or a later-page append. Follow and unfollow
 * results are rebroadcast as user ids on the event bus, and subscribeBus listens for those same
 * keys to update the rows, so the list changes once the server confirms.
 */
package com.galrodex.zaldador.ui.friend

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSearchUserBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.setUserFollowed
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.message.FriendRequestViewModel
import com.galrodex.zaldador.ui.message.friend.FriendshipAdapter
import com.galrodex.zaldador.ui.user.ui.AlertFragmentDialog
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.FollowItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.showKeyboard
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchUserFragment : BaseFragment<FriendRequestViewModel, FragmentSearchUserBinding>() {
    /**
     * Next page to request: 1 after a new search or refresh, and increased only after a page that
     * carries users.
     */
    private var mSearchPage = 1
    private var mPageSize = 20
    /**
     * Keyword reused by refresh and load-more; it changes only when a non-empty query is
     * submitted.
     */
    private var mKeyWords = ""
    private val mSearchAdapter by lazy { FriendshipAdapter(arrayListOf()) }
    /**
     * Item of the last follow tap, read back when the result arrives to name the user in the toast
     * and post its id.
     */
    private var mFollowingBean: FollowItem? = null
    private var mFollowing = false
    private var mUnfollowingBean: FollowItem? = null
    private var mUnfollowing = false

    override fun layoutId() = R.layout.fragment_search_user

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    override fun createObserver() {
        mViewModel.searchUserResult.observe(this) {
            // Stops the refresh spinner for success and failure alike.
            mDatabind.srlSearch.finishRefresh()

            parseState(it, {
                mSearchAdapter.loadMoreModule.isEnableLoadMore = true
                val isFirstPage = mSearchPage == 1
                // With 20 per page, the first search fills page 1 and sets mSearchPage to 2, then
                // load-more appends page 2 and moves to 3. A later page with null users ends
                // paging, and a first page with null users clears the list.
                if (it.users != null) {
                    if (isFirstPage) {
                        mSearchAdapter.setList(it.convertToFollowArray())
                    } else {
                        mSearchAdapter.addData(it.convertToFollowArray())
                    }
                    mSearchPage++
                    mSearchAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    if (!isFirstPage) {
                        mSearchAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        mSearchAdapter.setList(arrayListOf())
                    }
                }
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
                mSearchAdapter.loadMoreModule.isEnableLoadMore = true
                // A failed page leaves mSearchPage unchanged, so retrying load-more asks for the
                // same page again.
                mSearchAdapter.loadMoreModule.loadMoreFail()
            })
            // The empty placeholder is attached only once, after the first result, so it never
            // shows before any search has run.
            if (!mSearchAdapter.hasEmptyView()) {
                mSearchAdapter.setEmptyView(
                    createEmptyView(
                        layoutInflater,
                        iconResourceId = R.drawable.ic_empty_friend,
                        emptyStrId = R.string.search_friendship_empty_tips,
                        iconMarginTopDp = 211f,
                        textMarginTopDp = 6f
                    )
                )
            }
        }
        mViewModel.followResult.observe(this) {
            mFollowing = false
            // Only success is handled here, and on success the user id is posted to the bus that
            // subscribeBus observes.
            parseState(it, { _ ->
                ZHToastUtils.showLongFormat(
                    getFragmentStringFormatted(
                        R.string.success_follow_sb,
                        mFollowingBean?.user?.nickname
                    )
                )
                mFollowingBean?.user?.id?.let { userId ->
                    LiveEventBus.get<String>("BUS_KEY_FOLLOW_SUCCESS").post(userId)
                }
            })
        }
        mViewModel.unfollowResult.observe(this) {
            mUnfollowing = false
            parseState(it, { _ ->
                mUnfollowingBean?.user?.id?.let { userId ->
                    LiveEventBus.get<String>("BUS_KEY_UNFOLLOW_SUCCESS").post(userId)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bus observers are tied to this fragment's lifecycle and are registered before any follow
        // can be sent.
        subscribeBus()
        mDatabind.srlSearch.setOnRefreshListener {
            // Refresh starts from page 1 with the stored keyword rather than the current text in
            // the box.
            mSearchPage = 1
            goSearch()
        }
        mDatabind.vrvSearch.adapter = mSearchAdapter
        mSearchAdapter.loadMoreModule.setOnLoadMoreListener {
            goSearch()
        }
        mSearchAdapter.loadMoreModule.isAutoLoadMore = true

        mDatabind.etSearch.apply {
            // Delayed so the keyboard opens after the field is on screen.
            postDelayed({
                this.showKeyboard()
            }, 200)
        }

        // 埋点数据
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.friendSearchResultPageId,
            EventPageProperties.friendSearchResultPageName
        )
        goUploadPageVisit("", pageID = EventPageProperties.friendSearchResultPageId, pageName = EventPageProperties.friendSearchResultPageName)
    }

    private fun subscribeBus() {
        // Receives follow ids from this screen's own results and from any other poster of the same
        // key, and updates both the adapter rows and the shared followed state.
        LiveEventBus.get("BUS_KEY_FOLLOW_SUCCESS", String::class.java).observe(this) {
            mSearchAdapter.notifyFollow(it)
            setUserFollowed(it, true)
        }
        LiveEventBus.get("BUS_KEY_UNFOLLOW_SUCCESS", String::class.java).observe(this) {
            mSearchAdapter.notifyUnfollow(it)
            setUserFollowed(it, false)
        }
    }

    override fun setClickListener() {
        mDatabind.tvCancel.setOnClickListener {
            popBackFragment()
        }
        mDatabind.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Without a key event the action is not handled here.
                if (event == null) {
                    return@setOnEditorActionListener false
                }
                // Empty input is ignored but the action still counts as handled, so the IME gets
                // no fallback.
                mDatabind.etSearch.text.toString().takeIf { it.isNotEmpty() }?.let {
                    mSearchPage = 1
                    mSearchAdapter.loadMoreModule.isEnableLoadMore = true
                    mKeyWords = it
                    goSearch()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        mSearchAdapter.setOnItemClickListener { _, _, position ->
            val followBean = mSearchAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            followBean.user?.id?.let {
                navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                ThinkingDataUtils.trackPageClick(
                    "",
                    pageName = EventPageProperties.friendSearchResultPageName,
                    pageId = EventPageProperties.friendSearchResultPageId,
                    contentType = EventContentProperties.eventId588,
                    contentName = EventContentProperties.eventLabel588,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "userID" to it
                    )
                )
            }
        }
        // Child clicks fire only for these registered ids.
        mSearchAdapter.addChildClickViewIds(
            R.id.tv_follow_back,
            R.id.tv_followed,
            R.id.tv_mutual_follow
        )
        mSearchAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mSearchAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_follow_back -> follow(item)
                // Both the followed and mutual states unfollow, and each goes through the
                // confirmation dialog first.
                R.id.tv_followed -> unfollow(item)
                R.id.tv_mutual_follow -> unfollow(item)
            }
            // This click event is reported on every child tap, before any unfollow dialog is
            // confirmed.
            ThinkingDataUtils.trackPageClick(
                "",
                pageName = EventPageProperties.friendSearchResultPageName,
                pageId = EventPageProperties.friendSearchResultPageId,
                contentType = EventContentProperties.eventId589,
                contentName = EventContentProperties.eventLabel589,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "userID" to item.user?.id
                )
            )
        }
    }

    private fun goSearch() {
        // Each request hides the keyboard and clears focus, load-more included.
        hideKeyboard(requireActivity())
        mDatabind.etSearch.clearFocus()
        mViewModel.searchUser(mKeyWords, mSearchPage, mPageSize)
    }

    private fun follow(followItem: FollowItem?) {
        // Stored before the id check, so a blank id still replaces the item used by the next
        // follow result.
        mFollowingBean = followItem
        if (followItem?.user?.id.isNullOrBlank()) {
            return
        }
        // No request is sent for a blank id, and the flag is set only after a request goes out.
        mViewModel.follow(followItem?.user?.id, 3)
        mFollowing = true
    }

    private fun unfollow(followItem: FollowItem?) {
        AlertFragmentDialog(
            requireContext(), getFragmentString(R.string.cancel_follow_tips),
            getFragmentString(R.string.sure)
        ).apply {
            // Nothing is recorded or sent unless the user confirms. On confirm the item is stored
            // and the request is made only when the user id is not blank.
            mFirstContentClick = click@{
                mUnfollowingBean = followItem
                if (followItem?.user?.id.isNullOrBlank()) {
                    return@click
                }
                mViewModel.unfollow(followItem?.user?.id)
                mUnfollowing = true
            }
        }.show()
    }

    companion object
}
