/*
 * Shows the members who match a keyword in a group or server, and opens a member's profile when
 * tapped. initView reads the ids and biz type that newInstance stored, registers the result
 * observer and attaches the adapter. startSearch sends a non-empty keyword to the view model, and
 * the observer either fills the adapter or shows the no-result view. curPageReportData is set in
 * initView and passed to every profile dialog opened from this page.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentChannelSearchBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.server.search.adapter.ChSearchMemberAdapter
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.GroupBiz
import com.galrodex.mvvm.ext.parseState

class CHSearchMemberFragment : CHSearchBaseFragment<ChannelSearchViewModel, FragmentChannelSearchBinding>() {
    val mAdapter: ChSearchMemberAdapter by lazy {
        ChSearchMemberAdapter()
    }

    /**
     * Inflates a new empty-state view on each call and hands it to the adapter. The text is the
     * starting prompt before a search and the no-result message after a search that finds nothing.
     */
    fun setEmptyView(emptyDes: String){
        val layoutView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_ch_search_empty, null)
        layoutView.findViewById<TextView>(R.id.txt_empty).text = emptyDes
        layoutView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.ic_empty_search)
        mAdapter.setEmptyView(layoutView)
    }

    override fun layoutId(): Int = R.layout.fragment_channel_search

    override fun needHideSoftKeyboard(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            mGroupID = it.getString("KEY_GROUP_ID", "")
            mServerID = it.getString("KEY_SERVER_ID", "")
            mPlatformID = it.getString("KEY_PLATFORM_ID", "")
            groupBiz = it.getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
        }
        // On success, a non-empty member list replaces the adapter data. A null or empty list
        // first switches the empty view to the no-result text and then clears the data, so the
        // cleared list shows that text instead of the prompt. An error only shows a toast and
        // leaves the current list unchanged.
        mViewModel.searchMemberFilterRoleResult.observe(this){
            parseState(it, onSuccess = {
                if (!it.members.isNullOrEmpty()) {
                    mAdapter.setNewInstance(it.members)
                }else{
                    setEmptyView(getFragmentString(R.string.search_member_empty_des))
                    mAdapter.setNewInstance(ArrayList())
                }
            }, onError = { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        // Before any keyword is entered, the list is empty and shows the search prompt.
        setEmptyView(getFragmentString(R.string.search_member_dialog))
        mDatabind.rlvResult.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            activity ?: return@setOnItemClickListener
            // Reads the uid from the adapter's current data at the tapped position, so it always
            // refers to the list as it is shown.
            val uid = mAdapter.data[position].uid
            // small groups use the platform id when present, otherwise the group id
            val countId =
                if (groupBiz == GroupBiz.GROUP_SMALL.value) {
                    if (mPlatformID.isNullOrBlank()) mGroupID else mPlatformID
                } else {
                    // Every biz value other than small group uses the server id, and that includes
                    // the server default.
                    mServerID
                }
            UserInfoDialogFragment.newInstance(
                uid,
                countId,
                mGroupID,
                biz = groupBiz,
                previousPageData = curPageReportData
            )
                .show(childFragmentManager, "PersonalInfo")
        }

        // Stored in curPageReportData so that every profile dialog opened from this page reports
        // this page as its previous page.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.memberSearchPageName,
            EventPageProperties.memberSearchPageId
        )
        goUploadPageVisit(
            "",
            EventPageProperties.memberSearchPageName,
            EventPageProperties.memberSearchPageId
        )
    }

    /**
     * The keyword and biz are passed to the adapter on every call, even a blank one. A non-empty
     * keyword starts a filtered member request with the server, group and platform ids. An empty
     * keyword sends no request and resets the list to the prompt.
     */
    override fun startSearch() {
        mAdapter.searchKeyword = mKeyWords
        mAdapter.groupBiz = groupBiz
        if (!TextUtils.isEmpty(mKeyWords)){
            mViewModel.searchMemberFilterRole(
                mKeyWords,
                mServerID,
                mGroupID,
                gid = mPlatformID,
                biz = groupBiz
            )
        } else{
            setEmptyView(getFragmentString(R.string.search_member_dialog))
            mAdapter.setNewInstance(ArrayList())
        }
    }

    companion object{
        /**
         * Packs the arguments under the keys that initView reads back. circleID is stored as the
         * server id and groupID as the group id.
         */
        fun newInstance(
            circleID: String,
            platformID: String,
            groupID: String,
            biz:Int,
            previousPageData: String?
        ): CHSearchMemberFragment {
            val bundle = Bundle()
            val fragment = CHSearchMemberFragment()
            bundle.putString("KEY_GROUP_ID", groupID)
            bundle.putString("KEY_SERVER_ID", circleID)
            bundle.putString("KEY_PLATFORM_ID", platformID)
            bundle.putInt("KEY_GROUP_BIZ", biz)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
