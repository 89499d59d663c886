/*
 * Searches the members of a group by keyword, lists them, and hands a tapped member to a callback.
 * newInstance packs the IDs and biz type into arguments, and initView unpacks them and wires up
 * the result observer and the adapter. startSearch then runs a view-model query, and the observer
 * pushes its result into the adapter. An empty keyword clears the list without querying.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentGroupAtSearchBinding
import com.galrodex.zaldador.ui.server.leftPanel.adapter.AtMemberAdapter
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GroupBiz
import com.galrodex.mvvm.ext.parseState

class GroupAtSearchFragment :
    CHSearchBaseFragment<ChannelSearchViewModel, FragmentGroupAtSearchBinding>() {
    val mAdapter: AtMemberAdapter by lazy { AtMemberAdapter() }

    /**
     * Set by the host to receive the tapped member; taps are ignored while it is null.
     */
    var mItemClickResult: ((ChannelMember) -> Unit)? = null

    override fun layoutId(): Int = R.layout.fragment_group_at_search

    /**
     * Results arrive later through searchMemberFilterRoleResult, not as a return value, so a list
     * shown here can be replaced by the observer at any time.
     */
    override fun startSearch() {
        mAdapter.searchKeyword = mKeyWords
        if (!TextUtils.isEmpty(mKeyWords)) {
            mViewModel.searchMemberFilterRole(
                keyword = mKeyWords,
                cid = mServerID,
                rid = mGroupID,
                type = 1,
                gid = mPlatformID,
                biz = groupBiz
            )
        } else {
            mAdapter.setNewInstance(arrayListOf())
        }
    }

    override fun needHideSoftKeyboard(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults apply only when a key is absent; the biz type falls back to GROUP_SERVER.
        arguments?.run {
            mGroupID = getString("KEY_GROUP_ID", "")
            mServerID = getString("KEY_SERVER_ID", "")
            mPlatformID = getString("KEY_PLATFORM_ID", "")
            groupBiz = getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
        }
        mViewModel.searchMemberFilterRoleResult.observe(this) {
            parseState(it, {
                // A null member list is shown as an empty one, so the adapter's empty view set
                // below appears instead of stale rows.
                if (it.members != null) {
                    mAdapter.setNewInstance(it.members)
                } else {
                    mAdapter.setNewInstance(arrayListOf())
                }
            }, {
                // Failures only show a toast; the current list is left as it was.
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // Inflated without a parent because the adapter takes the view as its empty state.
        LayoutInflater.from(requireActivity()).inflate(R.layout.view_ch_search_empty, null).apply {
            findViewById<TextView>(R.id.txt_empty).setText(R.string.search_member_dialog)
            findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.ic_empty_search)
            mAdapter.setEmptyView(this)
        }
        mDatabind.rlvResult.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItemOrNull(position)?.let {
                mItemClickResult?.invoke(it)
            }
        }
    }

    companion object {
        fun newInstance(
            circleID: String,
            platformID: String,
            groupID: String,
            biz: Int
        ): GroupAtSearchFragment {
            val fragment = GroupAtSearchFragment()
            val bundle = Bundle()
            bundle.putString("KEY_GROUP_ID", groupID)
            // circleID is stored as the server ID that startSearch sends as cid.
            bundle.putString("KEY_SERVER_ID", circleID)
            bundle.putString("KEY_PLATFORM_ID", platformID)
            bundle.putInt("KEY_GROUP_BIZ", biz)
            fragment.arguments = bundle
            return fragment
        }
    }


}
