/*
 * Shows a paged list of the user's follows for sharing and reacts to a tapped entry according to a
 * share type read from the arguments. initView wires the list, pull-to-refresh and load-more;
 * initData resets the cursor and requests the first page; createObserver consumes each result. The
 * cursor field is shared state: when blank, the next result replaces the list, otherwise it is
 * appended, and each result either advances the cursor or ends load-more. Only the spring-festival
 * share type has a click action, which shows a taken-down message and leaves the screen.
 */
package com.galrodex.zaldador.ui.message.friend

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentShareFriendListBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.message.FollowAdapter
import com.galrodex.zaldador.ui.message.FriendsViewModel
import com.galrodex.zaldador.ui.share.vm.ShareViewModel
import com.galrodex.model.bean.FollowItem
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.util.ZHToastUtils

class ShareFriendListFragment : BaseFragment<FriendsViewModel, FragmentShareFriendListBinding>() {
    private val mShareViewModel: ShareViewModel by lazy { ViewModelProvider(this)[ShareViewModel::class.java] }
    /**
     * Paging token sent with each request; blank marks a first-page load, so a refresh must clear
     * it before fetching.
     */
    private var cursor: String = ""
    private var mFollowList = arrayListOf<FollowItem>()
    private var mFollowAdapter = FollowAdapter(mFollowList)
    private var mShareType: Int? = null

    override fun createObserver() {
        mViewModel.followListResult.observe(this) {
            // Runs for every result, first page or later, so the pull-to-refresh indicator is
            // stopped either way.
            mDatabind.srl.finishRefresh()
            handleResultState(it, {
                // A null or empty first page clears the list (showing the empty view); any null or
                // empty page stops further load-more.
                if (it.follows.isNullOrEmpty()) {
                    if (cursor.isBlank()) mFollowAdapter.setNewInstance(null)
                    mFollowAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    if (cursor.isBlank()) {
                        it.follows?.let { data ->
                            mFollowAdapter.setNewInstance(data)
                        }
                    } else {
                        it.follows?.let { data ->
                            mFollowAdapter.addData(data)
                        }
                    }
                    // A non-null next cursor means more pages exist, so it is kept for the next
                    // request; a load-more then sends it and the reply is appended.
                    it.next_cursor?.let { newCursor ->
                        cursor = newCursor
                        mFollowAdapter.loadMoreModule.loadMoreComplete()
                    } ?: run {
                        mFollowAdapter.loadMoreModule.isEnableLoadMore = false
                        mFollowAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            })
            // The empty view is attached only after the first response and only once, so it does
            // not appear while the first page is still loading.
            if (!mFollowAdapter.hasEmptyView()) {
                mFollowAdapter.setEmptyView(createEmptyView(layoutInflater, null, R.drawable.ic_empty_friend, R.string.friend_empty_hint,
                    iconMarginTopDp = 137F, textMarginTopDp = 12F))
            }
        }
    }

    override fun initData() {
        cursor = ""
        getFriendList()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_share_friend_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getInt gives 0 for a missing key, which matches no share type, so taps then do
        // nothing; the value is null only when there are no arguments.
        mShareType = arguments?.getInt("KEY_SHARE_FRIEND_TYPE")
        // 顶部返回事件
        mDatabind.titleBar.ivTitleBack.setOnClickListener { popBackFragment() }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.my_friend)

        mDatabind.rvFriend.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mFollowAdapter.setOnItemClickListener { adapter, view, position ->
            mFollowAdapter.getItemOrNull(position)?.let {
                // 春节好友信息
                when (mShareType) {
                    SHARE_SPRING_FESTIVAL -> {
                        ZHToastUtils.showLongResId(R.string.feature_taken_down)
                        // finish
                        popBackFragment()
                    }
                }
            }
        }
        mDatabind.rvFriend.adapter = mFollowAdapter
        // Scrolling near the end requests the page after the stored cursor, and the observer
        // appends it.
        mFollowAdapter.loadMoreModule.setOnLoadMoreListener {
            mFollowAdapter.loadMoreModule.isEnableLoadMore = true
            getFriendList()
        }
        mFollowAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more may also fire when the first page does not fill the screen.
        mFollowAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // Refresh goes through initData so the cursor is cleared and the response replaces the
        // list.
        mDatabind.srl.setOnRefreshListener { initData() }
    }

    private fun getFriendList() {
        mViewModel.getFollowList(cursor, 0, 1, 0)
    }

    companion object {
        // 春节好友分享
        const val SHARE_SPRING_FESTIVAL = 1
    }
}
