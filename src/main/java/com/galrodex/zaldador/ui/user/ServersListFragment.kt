/*
 * Shows a list of circles passed in through the fragment arguments, rendered by
 * PersonalInfoCommonCircleListAdapter in a vertical RecyclerView. initView wires the back button
 * to pop the fragment, then attaches the adapter before initData fills it, so the list and empty
 * view land in an adapter that is already on screen. The KEY_TYPE argument picks between
 * common-server and all-server wording for the title and the empty text.
 */
package com.galrodex.zaldador.ui.user

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityPersonalInfoCommonCircleListBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.model.bean.CircleV4
import com.galrodex.viewmodel.CircleUserViewModel

class ServersListFragment : BaseFragment<CircleUserViewModel, ActivityPersonalInfoCommonCircleListBinding>() {
    private val mCircleViewModel by lazy {
        ViewModelProvider(this)[CircleViewModel::class.java]
    }

    private var mAdapter = PersonalInfoCommonCircleListAdapter()

    override fun layoutId(): Int {
        return R.layout.activity_personal_info_common_circle_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        initAdapter()
        initData()
        initObserver()
    }

    private fun initAdapter() {
        mDatabind.rvCircleList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.let {
            mDatabind.rvCircleList.adapter = it
            it.setOnItemClickListener { _, _, _ ->

            }
        }
    }

    private fun initObserver() {

    }

    override fun initData() {
        // Falls back to COMMON_TYPE when there are no arguments or no KEY_TYPE entry.
        val mType: Int = arguments?.getInt("KEY_TYPE", COMMON_TYPE) ?: COMMON_TYPE
        arguments?.getSerializable(KEY_COMMON_CIRCLE).also {
            if (null != it) {
                val list = it as ArrayList<CircleV4>
                // The title carries the list size, e.g. 4 circles with COMMON_TYPE fill
                // txt_common_server with "4"; any type other than COMMON_TYPE or ALL_TYPE leaves
                // the title blank.
                mDatabind.viewBar.tvTitleName.text = if (mType == COMMON_TYPE) getString(R.string.txt_common_server, "${list.size}") else if (mType == ALL_TYPE) getString(R.string.num_of_server, "${list.size}") else ""
                // Only COMMON_TYPE uses the no-common wording; every other type uses no_servers.
                val emptyTextRes = if (mType == COMMON_TYPE) R.string.no_common_server else R.string.no_servers
                mAdapter.setList(list)
                // The empty view is installed only when the list argument exists, so it shows for
                // an empty list.
                mAdapter.setEmptyView(
                    createEmptyView(
                        layoutInflater,
                        null,
                        R.drawable.ic_empty_common,
                        emptyTextRes,
                        null,
                        0f,
                        0f,
                        0f
                    )
                )
            }
        }
    }

    inner class ClickHandler {

    }

    companion object {
        val COMMON_TYPE = 0
        val ALL_TYPE = 1
        var KEY_COMMON_CIRCLE = "COMMON_CIRCLE"
    }

}
