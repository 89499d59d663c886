/*
 * Shows the user's bound game-role cards as a list that can be reordered by dragging. Tapping a
 * card's manage icon lets the user rebind it to another role, and the title button opens game
 * selection to add a new role. Each onResume requests the cards. The cards result fills the
 * adapter and decides where the footer goes. The manage icon fetches the platform list, which
 * opens a role dialog; confirming it calls bindAccount and then reloads the cards. A finished drag
 * sends the new order, and a successful sort is broadcast in onDestroy.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGameRoleBindManagerBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.maskPhone
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.game.adapter.GameRoleBindManagerAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GameCard
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The fragment acts as its own drag listener; only the end of a drag does any work.
 */
class GameRoleBindManagerFragment : BaseFragment<GameViewModel, FragmentGameRoleBindManagerBinding>(), OnItemDragListener {
    /**
     * Server id of the card whose manage icon was tapped last. It is handed to the role dialog and
     * to bindGameAccount.
     */
    private var mServerID = ""
    private var mQueryServerId = ""
    /**
     * Set only when a sort request succeeds, and read once in onDestroy.
     */
    private var isSortChange = false
    private var fromType = ""
    /**
     * Role id of the tapped card, or empty when the card has none; the dialog receives it.
     */
    private var selectedRoleID = ""
    private lateinit var mGameAdapter: GameRoleBindManagerAdapter
    /**
     * Limits the automatic jump to game selection to once per fragment instance. onResume reloads
     * the cards every time, so without this flag an empty list would reopen the selection screen
     * after each return.
     */
    private var mAutoShowSelectGame = true

    companion object {
        /**
         * Puts the three values into the navigation bundle; missing values default to empty
         * strings.
         */
        fun openGameRoleBindManager(
            activity: Activity?, fromType: String = "",
            queryServerId: String = "",
            previousPageData: String? = ""
        ) {
            navigate2(
                activity,
                R.id.action_to_gameRoleBindManagerFragment,
                bundleOf(
                    "KEY_FROM" to fromType,
                    "KEY_QUERY_SERVER_ID" to queryServerId,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                )
            )
        }
    }


    override fun layoutId() = R.layout.fragment_game_role_bind_manager

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back to empty strings.
        fromType = arguments?.getString("KEY_FROM") ?: ""
        mQueryServerId = arguments?.getString("KEY_QUERY_SERVER_ID") ?: ""
        with(mDatabind.titleBar) {
            rlTitleBar.setBackgroundResource(R.color.bg_secondary)
            tvTitleName.text = getFragmentString(R.string.game_role_bind_manager_title)
            tvTitleOperate.show()
            tvTitleOperate.text = getFragmentString(R.string.bind_new_role)
            tvTitleOperate.setOnClickListener {
                jumpSelectGame()
            }
            ivTitleBack.setOnClickListener {
                popBackFragment()
            }
        }
        mGameAdapter = GameRoleBindManagerAdapter()
        // A long press on the item's rootCl starts a drag, and items can only move up or down;
        // onItemDragEnd then sends the new order.
        with(mGameAdapter.draggableModule) {
            isDragEnabled = true
            toggleViewId = R.id.rootCl
            isDragOnLongPressEnabled = true
            itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            setOnItemDragListener(this@GameRoleBindManagerFragment)
        }
        with(mDatabind.rlvGameRoleInfo) {
            runCatching {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mGameAdapter
                addItemDecoration(
                    LinearItemDecoration(requireContext(), 1, ZHScreenUtils.dpToPx(12f), getFragmentColor(R.color.white))
                )
                mGameAdapter.addChildClickViewIds(R.id.iv_role_manager)
                // Only GameCard items with a non-null server_id start a rebind; other items are
                // ignored. A null role_id is stored as an empty string.
                mGameAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.iv_role_manager) {
                        adapter.getItemOrNull(position)?.let {
                            if (it is GameCard) {
                                val server_id = it.server_id
                                if (server_id != null) {
                                    selectedRoleID = it.role_id ?: ""
                                    mServerID = server_id
                                    mViewModel.getGamePlatformList(server_id)
                                }
                            }
                        }
                    }
                }

            }
        }
        // Observers are registered here, before onResume makes the first gameCards request.
        initObserver()
        // curPageReportData is passed on to the select-game and bind-method screens.
        curPageReportData =
            ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.gameRoleBindPageName, EventPageProperties.gameRoleBindPageId)
        goUploadPageVisit("", EventPageProperties.gameRoleBindPageName, EventPageProperties.gameRoleBindPageId)
    }

    private fun initObserver() {
        with(mViewModel) {
            // On success this shows the masked phone number when one is cached, toasts any
            // auto_bind_tip, fills the list, and may jump to game selection.
            mGameCardsManagerResult.observe(this@GameRoleBindManagerFragment) {
                parseState(it, {
                    val phone = CacheUtil.getUserPhone()
                    if (!phone.isNullOrBlank()) {
                        mDatabind.tvMobile.text = getFragmentString(R.string.mys_phone) + phone.maskPhone()
                    }
                    if (!TextUtils.isEmpty(it.auto_bind_tip)) {
                        ZHToastUtils.showLongFormat(it.auto_bind_tip)
                    }
                    updateView(it.game_cards)
                    // For example, a first load with no cards jumps to game selection and clears
                    // the flag. A later empty load after the user returns stays on this page and
                    // shows the empty view.
                    if (it.game_cards.isNullOrEmpty() && mAutoShowSelectGame) {
                        mAutoShowSelectGame = false
                        jumpSelectGame()
                    }
                })
                // Runs after every emission, whether it succeeded or failed, so the empty view is
                // always ready when the list is cleared.
                setEmpty()
            }
            mBasePlatformInfoResult.observe(this@GameRoleBindManagerFragment) { it1 ->
                parseState(it1, {
                    // The role dialog opens only when the platform has roles; otherwise nothing is
                    // shown.
                    if (!it.role_list.isNullOrEmpty()) {
                        GameChoiceRolDialogFragment.newInstance(it, mServerID, selectedRoleID).apply {
                            // Confirming binds the chosen platform, area and role to mServerID.
                            // Choosing another method opens the bind-method screen for that game.
                            onSureBindingClick = { platform, area_id, role_id ->
                                bindGame(platform, area_id, role_id)
                            }
                            show(this@GameRoleBindManagerFragment.childFragmentManager, "choiceRol")
                            onBindOtherClick = { gameBean ->
                                jumpBindMethod(gameBean)
                            }
                        }
                    }
                })
            }
            mBindGameResult.observe(this@GameRoleBindManagerFragment) {
                parseState(it, {
                    // Reloading the cards shows the new binding on this page, and the bus event
                    // tells other screens about it.
                    mViewModel.gameCards()
                    LiveEventBus.get<Boolean>("BUS_BIND_NEW_ROLE_SUCCESS").post(true)
                })
            }
            mSortGameCardsResult.observe(this@GameRoleBindManagerFragment) {
                parseState(it, {
                    isSortChange = true
                })
            }
        }
    }

    private fun setEmpty() {
        mGameAdapter.setEmptyView(
            createEmptyView(
                layoutInflater,
                iconResourceId = R.drawable.ic_empty_game_bind,
                emptyStrId = R.string.not_has_game_role_empty_des,
                iconMarginTopDp = 170f,
                textMarginTopDp = 21f,
                textSize = 15f
            )
        )
    }

    /**
     * A non-empty list gets a width of screen minus 32dp (at 3x density, 1080px minus 96px gives
     * 984px) and then a footer layout. An empty or null list loses its footers and data, so the
     * empty view appears.
     */
    private fun updateView(list: List<GameCard>?) {
        if (!list.isNullOrEmpty()) {
            mGameAdapter.setListWidth(ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(32f))
            mGameAdapter.setList(list)
            updateRvView(list.size)
        } else {
            mGameAdapter.removeAllFooterView()
            mGameAdapter.setNewInstance(null)
        }
    }

    /**
     * Estimates the list's full content height instead of measuring it. With a 300px item, 4
     * items, paddingTop 0 and 36px spacing, that is 1200 + 0 + 3×36 = 1308px. If this exceeds the
     * screen height minus footer, title and status bar, the footer is added inside the list and
     * scrolls with it, and the fixed bottom footer is hidden. Otherwise the fixed footer is shown.
     */
    private fun updateRvView(size: Int) {
        //角色Item高度
        val itemHeight = context?.resources?.getDimension(R.dimen.game_role_bind_item_height) ?: 0f
        val spacing = ZHScreenUtils.dpToPx(12f) //Item之间的间距
        // The caller passes only non-empty lists, so size - 1 is never negative.
        val rvViewHeight = itemHeight * size + mDatabind.rlvGameRoleInfo.paddingTop + (size - 1) * spacing
        //底部footer高度
        val footerHeight = context?.resources?.getDimension(R.dimen.game_role_bind_manager_footer_height) ?: 0f
        //标题栏高度
        val titleHeight = context?.resources?.getDimension(R.dimen.common_title_bar_height) ?: 0f
        val statusBarHeight = ZHScreenUtils.getStatusBarHeight()
        // kkHeight is used only in the log message.
        val kkHeight = ZHScreenUtils.getScreenHeight() - footerHeight - titleHeight
        DkLogUtils.log(
            "rlvGameRoleInfo.viewTreeObserver " +
                    " measuredHeight = $rvViewHeight " +
                    " kkHeight = ${kkHeight - statusBarHeight}" +
                    "  footerHeight = $footerHeight" +
                    "  titleHeight = $titleHeight" +
                    "  statusBarHeight = $statusBarHeight"
        )
        // Footers are removed before adding, so repeated reloads never stack more than one footer.
        if (rvViewHeight > (ZHScreenUtils.getScreenHeight() - footerHeight - titleHeight - statusBarHeight)) {
            mGameAdapter.removeAllFooterView()
            //显示footer
            val footerView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_game_role_bind_manager_footer, null)
            mGameAdapter.addFooterView(footerView)
            mDatabind.layoutGameRoleBindManagerFooter.visibility = View.GONE
        } else {
            mGameAdapter.removeAllFooterView()
            mDatabind.layoutGameRoleBindManagerFooter.visibility = View.VISIBLE
        }
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        goSortGameCard()
    }

    /**
     * Joins the card ids in the adapter's current order, for example 5, 9, 2 becomes "5,9,2",
     * after trimming the trailing comma. An empty list sends no request.
     */
    private fun goSortGameCard() {
        val list = mGameAdapter.data
        var gameCardIds = ""
        if (!list.isNullOrEmpty()) {
            list.forEach {
                gameCardIds += (it.game_card_id.toString() + ",")
            }
            if (gameCardIds.isNotEmpty() && gameCardIds.endsWith(",")) {
                gameCardIds = gameCardIds.removeSuffix(",")
            }
            mViewModel.sortGameCards(gameCardIds)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from game selection or bind-method screens, so
        // new bindings appear.
        mViewModel.gameCards()
    }

    override fun resetStatusBar() = setDefaultStatusBar(R.color.bg_secondary, R.color.bg_secondary)

    private fun bindGame(platform: Int, area_id: String, role_id: String) {
        mViewModel.bindGameAccount(mServerID, platform, area_id, role_id)
    }

    /**
     * The tab refresh event is always posted. The sort event is posted only if a sort request
     * succeeded while the page was open.
     */
    override fun onDestroy() {
        LiveEventBus.get<Boolean>("BUS_REFRESH_SERVER_PAGE_TAB").post(true)
        if (isSortChange) {
            LiveEventBus.get<Boolean>("BUS_KEY_GAME_CARD_SORT").post(true)
        }
        super.onDestroy()
    }

    private fun jumpSelectGame() {
        SelectGameFragment.navigateToSelectGame(this.activity, curPageReportData)
    }

    /**
     * With no attached activity, no navigation happens.
     */
    private fun jumpBindMethod(gameBean: GameBean?) {
        this.activity?.let {
            SelectGameBindMethodFragment.navigateTo(it, gameBean, curPageReportData)
        }
    }
}
