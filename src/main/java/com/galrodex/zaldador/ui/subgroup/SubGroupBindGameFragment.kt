/*
 * Lets the user pick one game (circle) for a small group, then either creates the group or sends
 * the pick back. initView reads the member uids, the mode and any preselected circle id from the
 * arguments; lazyLoadData asks the view model for recommended games, which fill the list. The
 * Complete button either posts the chosen circle id on the change bus and returns, or asks the
 * view model to create the group, whose result posts the new group id and returns.
 */
package com.galrodex.zaldador.ui.subgroup

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSubGroupBindGameBinding
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.subgroup.adapter.SubGroupBindGameAdapter
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.GroupBindGameType
import com.galrodex.model.bean.GroupBiz
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 小群绑定游戏：创建小群时选择游戏后创建，更换绑定时把选中的圈子 id 通知给设置页
 */
class SubGroupBindGameFragment : BaseFragment<SubGroupViewModel, FragmentSubGroupBindGameBinding>() {

    /**
     * Its selectGameID holds the current pick, which the adapter shows as the selected row.
     */
    private val mAdapter: SubGroupBindGameAdapter by lazy { SubGroupBindGameAdapter() }
    private var mUids: Array<String>? = null
    private var mBindGameType = GroupBindGameType.GROUP_CREATE.value

    companion object {
        /**
         * These keys must match the ones read in initView.
         */
        fun navigateToBindGame(activity: Activity, uids: Array<String?>?, bindGameType: Int, circleId: String) {
            navigate2(
                activity,
                R.id.action_subGroupBindGameFragment,
                bundleOf(
                    "KEY_UIDS" to uids,
                    "KEY_BIND_GAME_TYPE" to bindGameType,
                    "KEY_CIRCLE_ID" to circleId
                )
            )
        }
    }

    override fun layoutId(): Int = R.layout.fragment_sub_group_bind_game

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.sub_group_bind_game)
        // Null when not passed; it goes to createSubGroup as is.
        mUids = arguments?.getStringArray("KEY_UIDS")
        // Missing arguments and a missing key both fall back to create mode.
        mBindGameType = arguments?.getInt("KEY_BIND_GAME_TYPE", GroupBindGameType.GROUP_CREATE.value)
            ?: GroupBindGameType.GROUP_CREATE.value
        // An empty id means nothing is preselected.
        mAdapter.selectGameID = arguments?.getString("KEY_CIRCLE_ID") ?: ""
        mDatabind.rvGame.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            mAdapter.selectGameID = item.circle_id
            // A full refresh, so the row that was selected before is redrawn as well.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun lazyLoadData() {
        mViewModel.getRecommendGameList()
    }

    override fun createObserver() {
        mViewModel.subGroupRecommendGameResult.observe(this) {
            parseState(it, { data ->
                mAdapter.setList(data?.list)
            })
        }
        mViewModel.createSubGroupBeanResult.observe(this) {
            parseState(it, { bean ->
                bean ?: return@parseState
                // The new group's unread tip is stored before the creation event is posted below.
                DodConversationKit.getInstance().putGroupUnread(bean.im_group_id, bean.msg_tip)
                ToastUtils.showShort(R.string.sub_group_create_succ)
                LiveEventBus.get<Any>("BUS_SUB_GROUP_CREATE_SUCC").post(bean.im_group_id)
                popBackFragment()
            })
        }
    }

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.tvComplete.setOnClickListener {
            val circleId = mAdapter.selectGameID ?: ""
            // In change mode nothing is created here; whoever listens for the bus event applies
            // the pick. Otherwise the pick, which may be empty, is sent with the uids to create
            // the group.
            if (mBindGameType == GroupBindGameType.GROUP_CHANGE.value) {
                LiveEventBus.get<Any>("BUS_SUB_GROUP_BIND_GAME_CHANGE").post(circleId)
                popBackFragment()
            } else {
                mViewModel.createSubGroup(GroupBiz.GROUP_SMALL.value, mUids, circleId)
            }
        }
    }
}
