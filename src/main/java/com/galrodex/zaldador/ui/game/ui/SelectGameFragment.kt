/*
 * Lists games loaded by GameViewModel and decides what a tap does from the KEY_FROM_WAY argument.
 * When opened from the mine page, it posts the tapped GameBean on an event-bus channel named after
 * that type and pops back. From any other page, a game with status 0 opens the bind-method page
 * with the game and the current page's report data, and any other status shows a toast. A true
 * value on the bind-new-role bus also pops this page. initView sets up the title bar, the bus
 * observer and the adapter before it requests the game list, so results always reach a ready
 * adapter.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSelectGameBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.game.adapter.SelectGameAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.SelectGameFromType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 *@Desc: 选择游戏
 */
class SelectGameFragment : BaseFragment<GameViewModel, FragmentSelectGameBinding>() {

    /**
     * Read at click time, so the value set in initView is the one that counts; null counts as "not
     * from mine".
     */
    private var fromWay: Int? = SelectGameFromType.UNKNOWN.type

    private val mSelectGameAdapter: SelectGameAdapter by lazy {
        SelectGameAdapter()
    }

    companion object {
        /**
         * Packs both values into the navigation bundle; this class reads only KEY_FROM_WAY.
         */
        fun navigateToSelectGame(
            activity: Activity?, previousPageData: String?,
            fromWay: Int? = SelectGameFromType.UNKNOWN.type
        ) {
            navigate2(
                activity,
                R.id.action_global_to_selectGameFragment,
                bundleOf(
                    "KEY_FROM_WAY" to fromWay,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
                )
            )
        }
    }

    override fun layoutId(): Int = R.layout.fragment_select_game

    override fun createObserver() {
        mViewModel.getGameListResult.observe(this) {
            // Only the success branch is handled; each result replaces all adapter rows with
            // game_list.
            parseState(it, { list ->
                mSelectGameAdapter.setNewInstance(list.game_list)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        subscribeBus()
        initAdapter()
        // A missing or null KEY_FROM_WAY gives UNKNOWN; fromWay becomes null only when there are
        // no arguments at all.
        fromWay = arguments?.getInt("KEY_FROM_WAY", SelectGameFromType.UNKNOWN.type)
        mViewModel.getGameList()
    }

    /**
     * 初始化游戏列表Adapter
     */
    private fun initAdapter() {
        mSelectGameAdapter.setOnItemClickListener { _, _, position ->
            val item = mSelectGameAdapter.data.getOrNull(position)
            item?.let {
                //非来自我的页面时进入绑定方式页面，否则通过EventBus回传选中的游戏
                if (fromWay != SelectGameFromType.TYPE_FROM_MINE.type) {
                    // For example, status 0 opens the bind-method page, while status 1 shows the
                    // "developing" toast.
                    if (it.status == 0) {
                        SelectGameBindMethodFragment.navigateTo(
                            activity, it,
                            curPageReportData
                        )
                    } else {
                        ZHToastUtils.instance.showLongResId(R.string.bind_developing_stay_tuned)
                    }
                } else {
                    // Subscribers must build the same channel string from TYPE_FROM_MINE to
                    // receive the game.
                    LiveEventBus.get<GameBean>(
                        "BUS_SELECTED_GAME_${SelectGameFromType.TYPE_FROM_MINE.type}"
                    ).post(it)
                    // Closes the picker after posting, so the game goes back to the page that
                    // opened it.
                    popBackFragment()
                }
            }

        }

        mDatabind.rlvGame.adapter = mSelectGameAdapter
    }

    /**
     * 初始化TitleBar
     */
    private fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener { popBackFragment() }
        mDatabind.titleLayout.rlTitleBar.setBackgroundColor(getFragmentColor(this@SelectGameFragment, R.color.white))
        mDatabind.titleLayout.tvTitleName.text = getFragmentString(this@SelectGameFragment, R.string.select_game)
    }

    /**
     * 初始化EventBus订阅
     */
    private fun subscribeBus() {
        LiveEventBus.get(
            "BUS_BIND_NEW_ROLE_SUCCESS", Boolean::class.java
        ).observe(this) {
            // A false value is ignored and the page stays open.
            if (it) {
                popBackFragment()
            }
        }
    }

    /**
     * Matches the status bar to the page's secondary background colour.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.bg_secondary, R.color.bg_secondary)
    }

}
