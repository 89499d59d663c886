/*
 * Shows the guard ranking for one user. It reads the user id from its arguments, asks
 * GuardViewModel for the top 20 protectors and renders each state emitted on
 * shopProtectorTopResult. Pull-to-refresh repeats the same request, and the observer stops the
 * refresh indicator before parsing the state. The returned protectors replace the adapter rows,
 * while the viewer's own entry fills a summary bar. Tapping a row that has a user id opens that
 * user's page and passes along this page's report data.
 */
package com.galrodex.zaldador.ui.user.guard

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentAllGuardListBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getGenderDrawable
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.GuardListBean
import com.galrodex.model.bean.GuardListTopItem
import com.galrodex.mvvm.ext.paresState

class AllGuardListFragment :
    BaseFragment<GuardViewModel, FragmentAllGuardListBinding>() {

    private var userID: String = ""

    /**
     * The adapter is built over mList, and later data reaches it through setList in updateView.
     */
    private var mList = arrayListOf<GuardListTopItem>()
    private var mAdapter: AllGuardListAdapter = AllGuardListAdapter(mList)

    override fun layoutId(): Int = R.layout.fragment_all_guard_list

    /**
     * initView must set userID before initRequestData sends it in the first request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        initTitleBar()
        initAdapter()
        initView()
        initObserver()
        initRequestData()

        // This report data is what the row click handler passes on to the opened user page.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.guardRankId,
            EventPageProperties.guardRankName
        )
        goUploadPageVisit("", EventPageProperties.guardRankId, EventPageProperties.guardRankName)
    }

    override fun onResume() {
        super.onResume()
        ThinkingDataUtils.trackGuardListExposure()
    }

    private fun initView() {
        // The !! throws if the fragment was created without a "KEY_USER_ID" string argument.
        userID = requireArguments().getString("KEY_USER_ID")!!
        // The viewer's own rank bar appears only when the viewer is logged in and the list belongs
        // to another user.
        mDatabind.llUserInfoLayout.visibility =
            if (userID != CacheUtil.getUid() && isLogined()) View.VISIBLE else View.GONE

        mDatabind.srl.setOnRefreshListener { refreshLayout ->
            initRequestData()
        }
    }

    private fun initObserver() {
        // The refresh indicator is finished for every emitted state, and paresState gets only a
        // success callback here.
        mViewModel.shopProtectorTopResult.observe(this) { state ->
            mDatabind.srl.finishRefresh()

            paresState(state, {
                updateView(it)
            })
        }
    }

    private fun initRequestData() {
        // Requests the top 20 entries for userID; the refresh listener calls this again.
        mViewModel.shopProtectorTop(userID, 20)
    }

    private fun updateView(guardListBean: GuardListBean?) {
        // A null bean changes nothing, and a null self or protectors leaves that part of the
        // screen as it was.
        if (guardListBean == null) return
        val self = guardListBean.self
        if (self != null) {
            loadImage(self.avatar, mDatabind.sivAvatar)
            mDatabind.ivGender.setImageDrawable(getGenderDrawable(mDatabind.ivGender.context, self.gender))
            mDatabind.tvOtherUserName.text = self.nick_name
            mDatabind.tvGuardNum.text = "${self.protect ?: 0} "

            // Shows the order (0 if null) only when on_list is true; otherwise it shows the
            // not_rank_on string.
            mDatabind.tvRankOn.text =
                if (self.on_list == true) (self.order ?: 0).toString() else getFragmentString(R.string.not_rank_on)
        }
        val protectors = guardListBean.protectors
        if (protectors != null) {
            mAdapter.setList(protectors)
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.rlTitleBar.setBackgroundResource(R.color.bg_secondary)
        mDatabind.titleLayout.tvTitleName.text = getFragmentString(R.string.guard_list_title)
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            // 埋点
            ThinkingDataUtils.trackButtonId(1)
            popBackFragment()
        }
    }

    private fun initAdapter() {
        mDatabind.nrvGuardList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.nrvGuardList.adapter = mAdapter
        // getItemOrNull guards against a stale position, and rows without a user_id ignore the
        // tap.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                it.user_id?.let {
                    // 埋点
                    ThinkingDataUtils.trackButtonId(2)

                    // Here it is the tapped row's user_id, not the fragment's userID field.
                    navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                }
            }
        }
        // The empty layout is shown while the adapter has no rows.
        mAdapter.setEmptyView(R.layout.layout_empty)
    }

    inner class ClickHandler
}
