/*
 * Shows a paged history of coin transactions grouped under month headers, plus the current coin
 * balance. initView sets up the adapter and requests page 1, and each load-more request asks for
 * the page held in mPage. The observer on getCoinFlowResult handles every response. A first page
 * sets the balance and replaces the list; later pages are appended, and a month split across two
 * pages is merged into the header already shown. mPage advances only after a successful response
 * that has rows, so a failed page is requested again on retry.
 */
package com.galrodex.zaldador.ui.mine.account

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCoinFlowBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.parseLongOrZero
import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import com.galrodex.zaldador.ui.mine.account.flowtree.node.FlowHeaderNode
import com.galrodex.zaldador.ui.mine.account.flowtree.node.FlowItemNode
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.CoinFlowListBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode

class CoinFlowFragment : BaseFragment<AccountViewModel, FragmentCoinFlowBinding>() {

    /**
     * Page numbers start at 1, and the observer treats mPage == 1 as the first page.
     */
    private var mPage = 1
    private val mCoinFlowAdapter: CoinFlowAdapter = CoinFlowAdapter()

    private fun initAdapter() {
        mDatabind.rvFlow.adapter = mCoinFlowAdapter
        mCoinFlowAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getCoinFlow(mPage)
        }
        mCoinFlowAdapter.loadMoreModule.isAutoLoadMore = true
        // The check stops a second call from replacing an empty view that is already set.
        if (!mCoinFlowAdapter.hasEmptyView()) {
            mCoinFlowAdapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    iconResourceId = R.drawable.ic_empty_friend,
                    emptyStrId = R.string.no_data,
                    iconMarginTopDp = 100f,
                    textMarginTopDp = 6f
                )
            )
        }
    }

    private fun setGoldBalance(goldBalanceStr: String?) {
        val goldBalance = goldBalanceStr.parseLongOrZero()
        // A negative parsed balance is shown as 0 instead of with a minus sign.
        if (goldBalance < 0) {
            mDatabind.tvCoinRunning.setContentWithoutRunning("0")
        } else {
            mDatabind.tvCoinRunning.setContentWithoutRunning(goldBalance.toString())
        }
    }

    private fun wrapperFlowEntity(list: CoinFlowListBean?): ArrayList<BaseNode> {
        val result = ArrayList<BaseNode>()
        // The linked map keeps months in the order they first appear. Each month maps to its
        // income, expense and items. If a month repeats, its items are appended but the first
        // row's income and expense are kept. For example, rows Jan(2 records), Jan(1), Feb(none)
        // give a Jan header with 3 items and a Feb header with none.
        val headerNodeMap = linkedMapOf<Long?, Triple<Long?, Long?, MutableList<BaseNode>>>()
        list?.rows?.forEach { row ->
            val nodes =
                row.records?.map {
                    FlowItemNode(
                        title = it.title,
                        delta = it.delta,
                        balance = it.balance,
                        update_at = it.update_at
                    )
                }?.toMutableList<BaseNode>()
                    ?: emptyList<BaseNode>().toMutableList()
            headerNodeMap[row.month]?.let {
                it.third.addAll(nodes)
            } ?: run {
                headerNodeMap[row.month] =
                    Triple(row.income, row.expense, nodes.toMutableList())
            }
        }
        headerNodeMap.forEach { (k, v) ->
            FlowHeaderNode(v.third, k, v.first, v.second).run {
                result.add(this)
            }
        }
        return result
    }

    override fun createObserver() {
        mViewModel.getCoinFlowResult.observe(this) {
            parseState(it, { resultBean ->
                mCoinFlowAdapter.loadMoreModule.isEnableLoadMore = true
                val isFirstPage = mPage == 1
                if (isFirstPage) {
                    setGoldBalance(resultBean.current_balance)
                }
                resultBean.rows?.let { rows ->
                    if (!isFirstPage) {
                        // This is the index of the last row before the append; that row is
                        // refreshed after the new data is added.
                        val insertPosition = mCoinFlowAdapter.data.size - 1
                        val addData = wrapperFlowEntity(resultBean)
                        val firstNodeInList = addData.firstOrNull()
                        val lastNodeHeader =
                            mCoinFlowAdapter.data.findLast { entity -> entity is FlowHeaderNode } as? FlowHeaderNode

                        // Same month continues from the previous page: append its items under the existing header
                        if (firstNodeInList is FlowHeaderNode
                            && lastNodeHeader != null && firstNodeInList.month == lastNodeHeader.month
                        ) {
                            // This branch handles a page that continues the month shown last. For
                            // example, if the list ends with March and the new page is March(3
                            // items) then April, the 3 items join the existing March header and
                            // only the April header is added as new.
                            val firstNodeChildNode =
                                firstNodeInList.childNode ?: emptyList<BaseNode>()
                            // The existing header's child list is changed in place, so the header
                            // holds the merged items.
                            lastNodeHeader.childNode?.addAll(
                                firstNodeChildNode
                            )
                            arrayListOf<BaseNode>().apply {
                                addAll(firstNodeChildNode)
                                // drop(1) leaves out the duplicate header and keeps the remaining
                                // months.
                                addAll(addData.drop(1))
                            }
                        } else {
                            addData
                        }.apply {
                            mCoinFlowAdapter.addData(this)
                        }
                        if (insertPosition >= 0) {
                            mCoinFlowAdapter.notifyItemChanged(insertPosition)
                        }
                    } else {
                        mCoinFlowAdapter.setList(wrapperFlowEntity(resultBean))
                    }
                    // The page advances only here, so a null-rows or error response does not skip
                    // a page.
                    mPage += 1
                    mCoinFlowAdapter.loadMoreModule.loadMoreComplete()
                } ?: run {
                    // When rows is null, a later page ends paging; a first page clears the list so
                    // the empty view shows.
                    if (!isFirstPage) {
                        mCoinFlowAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        mCoinFlowAdapter.setList(arrayListOf())
                    }
                }
                // A blank notice keeps whatever bottom text is already shown.
                if (!resultBean.notice.isNullOrBlank()) {
                    mDatabind.tvBottom.text = resultBean.notice
                }
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
                mCoinFlowAdapter.loadMoreModule.isEnableLoadMore = true
                // Load-more is re-enabled and marked failed so the same mPage can be retried.
                mCoinFlowAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        initAdapter()
        mViewModel.getCoinFlow(mPage)
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.coinDetailPageName, EventPageProperties.coinDetailPageId
            )
        )
        goUploadPageVisit("", EventPageProperties.coinDetailPageName, EventPageProperties.coinDetailPageId)
    }

    override fun layoutId(): Int = R.layout.fragment_coin_flow

    override fun resetStatusBar() {
        // The title bar is laid out to extend under the status bar.
        setViewInvadeStatusBar(mDatabind.rlTitleBar)
    }
}
