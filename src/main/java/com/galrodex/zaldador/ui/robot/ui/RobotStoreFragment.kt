/*
 * Shows a server's robot store: the robots already added, in a five-column grid, and the market
 * list, with an add button on each row. initView reads the server id from the arguments, sets up
 * both adapters and asks the view model for the store data, and each store result then drives
 * updateView. A successful add reloads the store and posts the server id on a bus channel.
 * mServerId is shared by every request and click path, and when it is null nothing is loaded,
 * opened or added. A remove-robot bus event also reloads the store.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentRobotStoreBinding
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.robot.adapter.AllRobotAdapter
import com.galrodex.zaldador.ui.robot.adapter.HasAddRobotAdapter
import com.galrodex.zaldador.ui.robot.vm.RobotStoreViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.RobotMarket
import com.galrodex.model.bean.RobotStoreBean
import com.galrodex.model.bean.ServerRobot
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 机器人商店
 */
class RobotStoreFragment: BaseFragment<RobotStoreViewModel, FragmentRobotStoreBinding>() {
    private val mHasAddRobotAdapter by lazy { HasAddRobotAdapter() }
    private val mAllRobotAdapter by lazy { AllRobotAdapter() }
    /**
     * Keeps the last non-empty server_robot list; a later empty response does not clear it.
     */
    private var mHasAddRobot: ArrayList<ServerRobot>? = null
    private var mServerId: String? = null

    override fun createObserver() {
        // parseState sends a success to updateView and a failure to a short toast with the error
        // message.
        mViewModel.mRobotStoreBean.observe(this) {
            parseState(it, { data ->
                updateView(data)
            }, { err ->
                ToastUtils.showShort(err.errorMsg)
            })
        }
        mViewModel.mAddRobotBean.observe(this) {
            parseState(it, {
                ToastUtils.showShort(R.string.add_success)
                // Reloads so both lists include the newly added robot.
                getRobotStoreList()
                // An add is only reachable with a non-null server id, so this posts that id to
                // observers of the channel.
                LiveEventBus.get("BUS_REFRESH_SERVER_MEMBER", String::class.java).post(mServerId)
            }, { err ->
                ToastUtils.showShort(err.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Subscribing before the first load means a remove event arriving from then on still
        // triggers a reload.
        subscribeBus()
        mDatabind.clickHandler = ClickHandler()
        // Without this argument, getRobotStoreList does nothing and no click opens a dialog.
        mServerId = arguments?.getString(KEY_SERVER_ID)
        initTitleBar()
        initAdapter()
        getRobotStoreList()
    }

    inner class ClickHandler {

    }

    fun updateView(bean: RobotStoreBean) {
        // A null or empty server_robot list only swaps the grid for the empty hint; the adapter
        // keeps its previous items.
        if (!bean.server_robot.isNullOrEmpty()) {
            mHasAddRobot = bean.server_robot
            mHasAddRobotAdapter.setNewInstance(mHasAddRobot)
            setHasAddView(true)
        } else {
            setHasAddView(false)
        }
        // For a null or empty robot_market the adapter is left untouched, so earlier market rows
        // stay visible.
        if (!bean.robot_market.isNullOrEmpty()) {
            mAllRobotAdapter.setNewInstance(bean.robot_market)
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener { popBackFragment() }
        mDatabind.titleLayout.tvTitleName.setText(R.string.robot_store_title)
    }

    fun setHasAddView(hasData: Boolean) {
        mDatabind.tvNoAddData.visibility = if (hasData) View.GONE else View.VISIBLE
        mDatabind.rvHasAddRobot.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    fun initAdapter() {
        mDatabind.rvHasAddRobot.layoutManager = GridLayoutManager(requireContext(), 5)
        mDatabind.rvHasAddRobot.adapter = mHasAddRobotAdapter
        // Tapping an added robot opens its user info dialog for this server; the tap is ignored if
        // there is no item at that position or no server id.
        mHasAddRobotAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? ServerRobot
            item?.let {
                mServerId?.let { s ->
                    UserInfoDialogFragment.newInstance(
                        item.user_id,
                        s,
                        biz = GroupBiz.GROUP_SERVER.value
                    ).show(childFragmentManager, "info")
                }
            }
        }
        mDatabind.rvAllRobotList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.rvAllRobotList.adapter = mAllRobotAdapter
        // Child clicks reach the listener only for view ids registered here, so the add button
        // must be listed first.
        mAllRobotAdapter.addChildClickViewIds(R.id.txt_add)
        mAllRobotAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.txt_add) {
                mServerId?.let { s ->
                    val item = adapter.getItemOrNull(position) as? RobotMarket
                    item?.let { contact ->
                        if (contact.status == 1) {
                            UserInfoDialogFragment.newInstance(
                                contact.user_id,
                                s,
                                biz = GroupBiz.GROUP_SERVER.value
                            ).show(childFragmentManager, "info")
                        } else {
                            RobotPermissionDialog(requireContext(), item, s).also { dialog ->
                                dialog.setOnDlgListener(object : RobotPermissionDialog.OnDlgListener {
                                    override fun onConfirm(serverID: String, robotID: String) {
                                        mViewModel.addRobot(serverID, robotID)
                                    }
                                })
                            }.show()
                        }
                    }
                }
            }
        }
    }

    fun getRobotStoreList() {
        mServerId?.let {
            mViewModel.getRobotStoreList(it)
        }
    }

    private fun subscribeBus() {
        // The observer is tied to this fragment's lifecycle, and each event reloads the store
        // list.
        LiveEventBus.get("BUS_KEY_REMOVE_ROBOT", Void::class.java).observe(this) {
            getRobotStoreList()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_robot_store
    }

    companion object {
        /**
         * Argument key shared by start, which writes it, and initView, which reads it.
         */
        private var KEY_SERVER_ID = "KEY_SERVER_ID"
        /**
         * 跳转
         */
        fun start(activity: Activity, serverId: String?) {
            // A null serverId returns before navigating, so the fragment is never opened this way
            // without a server id.
            activity.navigate2(
                R.id.action_to_robotStoreFragment, bundleOf(
                    KEY_SERVER_ID to (serverId ?: return)
                )
            )
        }
    }
}
