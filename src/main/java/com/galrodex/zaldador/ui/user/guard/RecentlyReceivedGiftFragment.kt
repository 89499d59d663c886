/*
 * Shows the gifts a given user has recently received, as a list inside a host screen. The user id
 * and page-report values arrive through the arguments bundle built by newInstance; initView reads
 * them, wires the adapter and then asks GuardViewModel for data. The view model's result LiveData
 * flows back through createObserver into updateListView, which fills the adapter, while a failure
 * shows a toast. Tapping a giver's avatar or nickname opens that giver's personal page, and
 * tapping the row itself goes to whichever callback the host put in mItemClickResult.
 */
package com.galrodex.zaldador.ui.user.guard

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentRecentlyReceivedGiftBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getUserType
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.GiftItem
import com.galrodex.model.bean.GiftListBean
import com.galrodex.mvvm.ext.parseState

// 最近接收礼物
class RecentlyReceivedGiftFragment : BaseFragment<GuardViewModel, FragmentRecentlyReceivedGiftBinding>() {

    /**
     * Filled in initView; if the argument is absent, Kotlin's nullable toString turns it into the
     * text "null" rather than an empty string.
     */
    private var userID = ""

    /**
     * The adapter is built over this list up front, so it exists before the view is; later data
     * goes in through setList.
     */
    private var mGifts = arrayListOf<GiftItem>()
    private var mAdapter =
        RecentlyReceivedGiftAdapter(mGifts)

    /**
     * Set by the host; when it stays null, a row tap does nothing.
     */
    var mItemClickResult: (GiftItem.() -> Unit)? = null

    companion object {
        private var KEY_USER_ID = "user_id"

        fun newInstance(
            user_id: String,
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = "",
        ): RecentlyReceivedGiftFragment {
            return RecentlyReceivedGiftFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_USER_ID, user_id)
                    putString("KEY_UPLOAD_PAGE_ID", pageID)
                    putString("KEY_UPLOAD_PAGE_NAME", pageName)
                    putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_recently_received_gift

    /**
     * parseState sends a successful result to updateListView and a failed one to a toast with its
     * error message.
     */
    override fun createObserver() {
        mViewModel.getRecentlyReceivedGiftResult.observe(this) {
            parseState(it, { updateListView(it) }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // userID has to be set before initAdapter, because initAdapter ends by calling request()
        // with it.
        userID = arguments?.getString(KEY_USER_ID).toString()
        initAdapter()

        mDatabind.nrvReceivedGift.isNestedScrollingEnabled = false
        val pageID = arguments?.getString("KEY_UPLOAD_PAGE_ID")
        val pageName = arguments?.getString("KEY_UPLOAD_PAGE_NAME")
        // Stored so that taps through to a personal page can report which page they came from.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID, pageName)
    }

    private fun initAdapter() {
        mDatabind.nrvReceivedGift.layoutManager = LinearLayoutManager(context)
        mDatabind.nrvReceivedGift.adapter = mAdapter
        // The adapter library only fires the child-click listener for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.siv_avatar, R.id.tv_user_nickname_layout)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.siv_avatar, R.id.tv_user_nickname_layout -> {
                    // The page opened is the giver's (give_user_id), while the tracking call is
                    // told the type of the user whose gifts are listed.
                    mAdapter.getItemOrNull(position)?.give_user_id?.let { it ->
                        ThinkingDataUtils.trackButtonType(
                            6,
                            userID.getUserType()
                        )
                        navigateToUserPersonalPage(
                            userID = it,
                            previousPageData = curPageReportData
                        )
                    }
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItemOrNull(position)?.let { mItemClickResult?.invoke(it) }
        }

        mAdapter.setEmptyView(
            layoutInflater.createEmptyView(
                emptyRes = R.drawable.ic_empty_common,
                tip = R.string.this_has_no_received_gift,
                marginTop = 92f,
                tipSize = 14f
            )
        )

        // Called last so the list, listeners and empty view are in place before any result
        // arrives.
        request()
    }

    /**
     * Public so the host can reload the list for the same user.
     */
    fun request() {
        mViewModel.getRecentlyReceivedGift(userID)
    }

    // 更新列表
    private fun updateListView(pageBean: GiftListBean?) {
        // A null or empty result returns without touching the adapter, so rows already shown stay
        // on screen.
        pageBean ?: return
        val gifts = pageBean.recv_gift
        if (gifts.isNullOrEmpty()) return
        mAdapter.setList(gifts)
    }

}
