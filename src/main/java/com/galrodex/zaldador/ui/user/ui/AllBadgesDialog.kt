/*
 * Shows a paged list of badges in a bottom sheet that opens at half the screen height. The badge
 * string from the arguments goes both to the adapter and to every server request, and the view
 * model is asked for one page at a time, starting from page 1. Results come back through an
 * observed LiveData. The first page replaces the list and fixes the page count, later pages are
 * appended, and the adapter's load-more module asks for the next page as the user scrolls. A
 * failed request closes the sheet and shows the error message in a toast.
 */
package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentAllBadgesBinding
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.user.adapter.AllBadgeAdapter
import com.galrodex.zaldador.widget.layoutManager.ZhLinearLayoutManager
import com.galrodex.model.bean.Badge
import com.galrodex.model.bean.PropType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AllBadgesDialog : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: FragmentAllBadgesBinding
    /**
     * Scoped to this fragment and created lazily, on first use in requestData or initObserver.
     */
    private val mCircleAppViewModel by lazy { ViewModelProvider(this)[CircleAppViewModel::class.java] }
    /**
     * Created in initView(Bundle), because it needs the badge argument.
     */
    var mAdapter: AllBadgeAdapter? = null

    /**
     * 1-based number of the next page to fetch. A result that arrives while this is 1 replaces the
     * list, and any other result is appended.
     */
    private var index = 1
    private var pageSize = 20
    private var mHighShowBadge: String = ""
    /**
     * Set only from the first page's total. It is compared with index to detect the last page.
     */
    private var totalPage = 0

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = FragmentAllBadgesBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both give an empty string.
        mHighShowBadge = arguments?.getString(ARG_HIGH_SHOW_BADGE) ?: ""
        // Must exist before the no-argument initView binds it to the RecyclerView.
        mAdapter = AllBadgeAdapter(mHighShowBadge)
        val screenHeight = resources.displayMetrics.heightPixels
        // The sheet opens at half the screen height
        val sheetHeight = (screenHeight * 0.5).toInt()
        val dialog = dialog
        // The behavior is only reachable on a BottomSheetDialog, so any other dialog keeps its
        // default size.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior.peekHeight = sheetHeight
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                sheetHeight
            )
            // The content root gets a fixed height equal to the peek height, so the list scrolls
            // inside that space.
            dialog?.setContentView(mBinding.root, layoutParams)
        }

        // The no-argument initView binds the adapter and sends the first request. The observer
        // that handles the result is registered right after it.
        initView()
        initObserver()
    }

    fun requestData() {
        // Sends the current index, which only the observer advances after a successful page. A
        // load-more that fires again before the result arrives asks for the same page.
        mCircleAppViewModel.getServerProps(PropType.PROP_BADGE.value, "", index, pageSize , mHighShowBadge)
    }

    /**
     * Replaces the adapter contents with 15 fixed local badges without any request.
     */
    fun setTestData() {
        val list = arrayListOf<Badge>()
        list.add(Badge("1", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "侠客桃花谷，攻略大神的称号", "1"))
        list.add(Badge("2", "https://assets.example/multipleSource/badge/16995310689721670_65_20adge", "情人节活动奖励", "2"))
        list.add(Badge("3", "https://assets.example/multipleSource/badge/17029953928392360_54_54", "情人节活动奖励", "3"))
        list.add(Badge("4", "https://assets.example/multipleSource/badge/16995304266015046_53_20adge", "情人节活动奖励", "4"))
        list.add(Badge("5", "https://assets.example/multipleSource%2Fbadge%2F16995845761599340_54_20adge", "情人节活动奖励", "5"))
        list.add(Badge("6", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "6"))
        list.add(Badge("7", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "7"))
        list.add(Badge("8", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "8"))
        list.add(Badge("9", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "9"))
        list.add(Badge("10", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "10"))
        list.add(Badge("11", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "11"))
        list.add(Badge("12", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "12"))
        list.add(Badge("13", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励", "13"))
        list.add(Badge("14", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励14", "14"))
        list.add(Badge("15", "https://assets.example//multipleSource//report//1477919692_1698995945823_246_89.png", "情人节活动奖励15", "15"))
        mAdapter?.setNewInstance(list)
    }

    fun initView() {
        // The layout manager is set only while the fragment has a context.
        mBinding.rvBadges?.layoutManager = context?.let { ZhLinearLayoutManager(it) }
        mBinding.rvBadges?.adapter = mAdapter
        // Each load-more event fetches the page currently held in index.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            requestData()
        }
        mAdapter?.loadMoreModule?.isAutoLoadMore = true
        mBinding.ivClose?.setOnClickListener { dismiss() }

        requestData()
    }

    private fun initObserver() {
        mCircleAppViewModel.getPropBeanResult.observe(this) { resultState ->
            parseState(resultState, {
                // Re-enabled on every success, because a result without props turns load-more off.
                mAdapter?.loadMoreModule?.isEnableLoadMore = true
                val hashData = index == 1
                if (hashData) {
                    // Ceiling division: 45 items at 20 per page gives 45 / 20 = 2 with remainder
                    // 5, so totalPage is 3. A missing total counts as 0.
                    val totalElements = it.total ?: 0
                    totalPage = if (totalElements % pageSize == 0) {
                        totalElements / pageSize
                    } else {
                        totalElements / pageSize + 1
                    }
                }
                val props = it.props
                if (props != null) {
                    if (hashData) {
                        // The first page replaces any list already shown.
                        mAdapter?.setList(props)
                    } else {
                        mAdapter?.addData(props)
                    }

                    // For example, with totalPage 3 the third page lands here with index 3, so
                    // loading ends and no further request is made.
                    if (index == totalPage) {
                        mAdapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                        // Advanced only after a page is shown, so the next load-more asks for the
                        // following page.
                        index++
                    }
                } else {
                    // A result without props is treated as the end of the list.
                    mAdapter?.loadMoreModule?.isEnableLoadMore = false
                    mAdapter?.loadMoreModule?.loadMoreEnd(true)
                }
            }, {
                // Any failure closes the sheet before the toast shows the server message.
                dismiss()
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }
    }

    companion object {
        private const val ARG_HIGH_SHOW_BADGE = "arg_high_show_badge"

        /**
         * Passes the badge string through the arguments bundle, so initView can read it back.
         */
        fun newInstance(highShowBadge: String): AllBadgesDialog {
            val fragment = AllBadgesDialog()
            val args = Bundle()
            args.putString(ARG_HIGH_SHOW_BADGE, highShowBadge)
            fragment.arguments = args
            return fragment
        }
    }
}
