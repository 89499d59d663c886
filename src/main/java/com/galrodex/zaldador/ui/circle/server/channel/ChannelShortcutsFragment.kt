/*
 * Lets the user manage the shortcuts of one channel: it loads the channel's current shortcuts and
 * the server's robots, lists the chosen robot's features and adds or removes shortcuts on click.
 * Every load result passes through one observer, which rebuilds addedIds before it marks any
 * features, so each feature's added flag follows the latest list. Add and delete results both
 * request a reload and post a ShortcutsChangeBean on the event bus. initView reads the channel and
 * server ids from the arguments, wires the adapters and observers, then requests the first load.
 */
package com.galrodex.zaldador.ui.circle.server.channel

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentChannelShortcutsBinding
import com.galrodex.zaldador.ui.robot.adapter.CurrentShortcutsAdapter
import com.galrodex.zaldador.ui.robot.adapter.RobotAdapter
import com.galrodex.zaldador.ui.robot.adapter.RobotShortcutsAdapter
import com.galrodex.zaldador.ui.robot.ui.ShortcutsTipsFragmentDialog
import com.galrodex.zaldador.ui.robot.vm.ShortcutsViewModel
import com.galrodex.model.bean.RobotFeatures
import com.galrodex.model.bean.mqtt.ShortcutsChangeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus

class ChannelShortcutsFragment:BaseFragment<ShortcutsViewModel, FragmentChannelShortcutsBinding>() {
    companion object
    private val mCurrentAdapter: CurrentShortcutsAdapter by lazy { CurrentShortcutsAdapter() }
    private val mInstructionsAdapter:RobotShortcutsAdapter by lazy { RobotShortcutsAdapter() }
    private val mRobotsAdapter:RobotAdapter by lazy { RobotAdapter() }
    private var mChannelID = ""
    private var mServerID = ""
    /**
     * Holds the shortcut_id of each current channel shortcut; setRobotShortcuts compares these
     * against feature ids, so the two must share one id space.
     */
    var addedIds:MutableList<String> = ArrayList()
    override fun layoutId(): Int {
        return R.layout.fragment_channel_shortcuts
    }

    private fun initObserver(){
        mViewModel.mQuickInstructionsBean.observe(this) { resultState ->
            parseState(resultState, {
                // Cleared on every result, so a null or empty shortcut list leaves no feature
                // marked as added.
                addedIds.clear()
                if (it.curr_shortcuts == null || it.curr_shortcuts?.isEmpty() == true) {
                    mDatabind.txtNoShortcuts.visible()
                    mDatabind.rlvCurrentInstructions.gone()
                } else {
                    mDatabind.txtNoShortcuts.gone()
                    mDatabind.rlvCurrentInstructions.visible()
                    mCurrentAdapter.setNewInstance(it.curr_shortcuts)
                    it.curr_shortcuts?.forEach {shortcuts ->
                        shortcuts.shortcut_id?.let { id ->
                            addedIds.add(id)
                        }
                    }
                }
                if (it.server_robots != null) {
                    mRobotsAdapter.setNewInstance(it.server_robots)
                    // Show the selected robot's features, the first robot's while nothing else has been selected
                    mRobotsAdapter.selectIndex.let { index ->
                        it.server_robots?.let { robots ->
                            if (index >= 0 && index < robots.size && robots[index].features != null) {
                                setRobotShortcuts(robots[index].features)
                            }
                        }
                    }
                }
            })
        }

        mViewModel.mAddChannelShortcutsResult.observe(this) { resultState ->
            parseState(resultState, {
                // Reloads the list so the added marks are rebuilt, then posts type 1 for an add,
                // with the channel and server ids.
                mViewModel.getChannelShortcuts(mChannelID, true)
                LiveEventBus.get("BUS_CHANNEL_ADD_OR_DELETE_SHORTCUTS", ShortcutsChangeBean::class.java)
                    .post(ShortcutsChangeBean(mChannelID, mServerID, 1))
            })
        }
        mViewModel.mDeleteChannelShortcutsResult.observe(this) { resultState ->
            parseState(resultState, {
                // Same reload and event as an add, but with type 2 for a delete.
                mViewModel.getChannelShortcuts(mChannelID, true)
                LiveEventBus.get("BUS_CHANNEL_ADD_OR_DELETE_SHORTCUTS", ShortcutsChangeBean::class.java)
                    .post(ShortcutsChangeBean(mChannelID, mServerID, 2))
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments become empty strings rather than null.
        mChannelID = arguments?.getString("KEY_SERVER_CHANNEL_ID").orEmpty()
        mServerID = arguments?.getString("KEY_SERVER_ID").orEmpty()
        mDatabind.txtTips.setOnClickListener {
            ShortcutsTipsFragmentDialog().show(requireActivity().supportFragmentManager, "instructionsTips")
        }
        mDatabind.rlvRobots.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mDatabind.rlvRobots.adapter = mRobotsAdapter
        mDatabind.rlvCurrentInstructions.adapter = mCurrentAdapter
        mDatabind.rlvAllInstructions.adapter = mInstructionsAdapter
        mRobotsAdapter.setOnItemClickListener { adapter, view, position ->
            val lastIndex = mRobotsAdapter.selectIndex
            // The old and the new selected rows are both refreshed, so the highlight moves from
            // one to the other.
            mRobotsAdapter.selectIndex = position
            mRobotsAdapter.notifyItemChanged(lastIndex)
            mRobotsAdapter.notifyItemChanged(position)
            val robot = mRobotsAdapter.data[position]
            // A robot with null features leaves the feature list as it was.
            robot.features?.let {
                setRobotShortcuts(it)
            }
        }
        mCurrentAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_remove) {
                // Deletion is keyed by the shortcut's shortcut_id, while adding at the feature
                // click uses the feature's own id.
                mViewModel.deleteChannelShortcuts(mChannelID, mCurrentAdapter.data[position].shortcut_id)
            }
        }
        mInstructionsAdapter.setOnItemClickListener { adapter, view, position ->
            if (!mInstructionsAdapter.data[position].is_added) {
                mViewModel.addChannelShortcuts(mChannelID, mInstructionsAdapter.data[position].id)
            }
        }

        // The observers are attached before the first load is requested.
        initObserver()
        mViewModel.getChannelShortcuts(mChannelID, true)
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
    }

    private fun setRobotShortcuts(list: ArrayList<RobotFeatures>?) {
        // Mark the features that are already shortcuts of this channel
        list?.let {
            for (i in it) {
                // Overwrites the flag on each feature object in place, so a shortcut removed since
                // the last pass is unmarked again.
                i.is_added = addedIds.contains(i.id)
            }
        }
        // A null list is passed on unchanged to the adapter.
        mInstructionsAdapter.setNewInstance(list)
    }

}
