/*
 * Shows one user's game role cards in a list and lets the viewer open a role's bind dialog, the
 * bind manager or a role's personal page. newInstance packs every option into the arguments
 * bundle. initView reads them back, builds the adapter, wires the row clicks and renders the cards
 * passed in. A role-manager tap stores the server and role in mServerID and selectedRoleID. The
 * platform-list result then opens a role dialog whose confirm calls bindGame, and bind success is
 * broadcast so subscribeBus reloads the cards. A row tap stores mCheckGamePageUrl, which the
 * check-page result later opens.
 */
package com.galrodex.zaldador.ui.game.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGameRoleBindBinding
import com.galrodex.zaldador.ext.buildT5PageUrl
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ui.game.adapter.GameRoleBindAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GameCard
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class GameRoleBindFragment : BaseFragment<GameViewModel, FragmentGameRoleBindBinding>() {

    /**
     * Built in initView with the bind flag, so every use goes through ?. in case it runs before
     * that.
     */
    var mGameAdapter: GameRoleBindAdapter? = null

    /**
     * The user whose cards are shown. Comparing it with CacheUtil.getUid() decides whether bus
     * events reload the list and sets the isOwn tracking value.
     */
    var mUserID = ""
    /**
     * Set together with mServerID only on a role-manager tap. Both are read later, when the
     * platform result opens the dialog and when bindGame sends the bind request.
     */
    var selectedRoleID = ""
    var mServerID = ""
    private var loadForMine = false
    /**
     * Chooses the adapter mode and whether an empty list shows the bind row instead of the list.
     */
    private var mBindEnable = false
    /**
     * Overwritten on every row tap, even with a blank URL. It is read only when
     * checkGamePageResult succeeds.
     */
    var mCheckGamePageUrl: String? = null

    /**
     * Filled from arguments at the end of initView and defaults to "". The role-manager tap uses
     * these for tracking.
     */
    var pageID: String = ""
    var pageName: String = ""

    /**
     * Scoped to this fragment and created on first access, either by its observer or by a row tap.
     */
    private val mCircleViewModel: CircleViewModel by lazy {
        ViewModelProvider(this)[CircleViewModel::class.java]
    }

    private var mShowTopPlaceholder = true

    /**
     * Matches the dialog's onSureBindingClick signature. The server id comes from the earlier
     * role-manager tap, not from the dialog.
     */
    fun bindGame(speciesPos: Int, area_Id: String, role_Id: String) {
        mViewModel.bindGameAccount(mServerID, speciesPos, area_Id, role_Id)
    }

    private fun goBindGameManager() {
        GameRoleBindManagerFragment.openGameRoleBindManager(
            activity,
            previousPageData = curPageReportData
        )
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun jumpBindMethod(gameBean: GameBean?) {
        activity?.let {
            SelectGameBindMethodFragment.navigateTo(
                it,
                gameBean,
                previousPageData = curPageReportData
            )
        }
    }


    /**
     * Runs at the end of every updateView. It clears the adapter's empty view and installs the
     * custom one when the adapter reports none.
     */
    private fun setEmptyView() {
        mGameAdapter?.apply {
            removeEmptyView()
            if (!hasEmptyView()) {
                setEmptyView(getCustomEmptyView()) // 替换为自定义的 emptyView
            }
        }
    }

    /**
     * Both events trigger the same reload, and only when the shown user is the logged-in user. The
     * observers follow this fragment's lifecycle.
     */
    private fun subscribeBus() {
        LiveEventBus.get<Boolean>("BUS_BIND_NEW_ROLE_SUCCESS").observe(this) {
            //如果绑定的角色是当前用户的，则更新界面
            if (mUserID == CacheUtil.getUid()) {
                mViewModel.gameCards()
            }
        }
        LiveEventBus.get<Boolean>("BUS_KEY_GAME_CARD_SORT").observe(this) {
            //如果绑定的角色是当前用户的，则更新界面
            if (mUserID == CacheUtil.getUid()) {
                mViewModel.gameCards()
            }
        }
    }

    /**
     * With binding enabled, an empty or null list shows the bind row and hides the list without
     * calling setList, so the adapter keeps its old items. A non-empty list hides the row and
     * shows the list. With binding disabled, the row always stays hidden and the list always
     * shows; an empty or null input becomes an empty list, so the empty view appears.
     */
    private fun updateView(gameCards: List<GameCard>?) {

        if (mBindEnable) {
            mDatabind.rlBindGameRole.visibility =
                if (gameCards.isNullOrEmpty()) View.VISIBLE else View.GONE
        } else {
            mDatabind.rlBindGameRole.visibility = View.GONE
        }

        if (mBindEnable) {
            if (gameCards.isNullOrEmpty()) {
                mDatabind.rlvGameRoleInfo.visibility = View.GONE
            } else {
                mDatabind.rlvGameRoleInfo.visibility = View.VISIBLE
                mGameAdapter?.setList(gameCards)
            }
        } else {
            mDatabind.rlvGameRoleInfo.visibility = View.VISIBLE
            if (gameCards.isNullOrEmpty()) {
                mGameAdapter?.setList(arrayListOf())
            } else {
                mGameAdapter?.setList(gameCards)
            }
        }

        // Reassigned on every updateView call. Page id and name are read from the arguments here
        // rather than from the fields.
        mDatabind.rlBindGameRole.setOnClickListener {
            // Without arguments the click is not tracked, but the bind manager still opens.
            arguments?.apply {
                val pageID = getString("KEY_UPLOAD_PAGE_ID")
                val pageName = getString("KEY_UPLOAD_PAGE_NAME")
                ThinkingDataUtils.trackPageClick(
                    "",
                    pageName,
                    pageID,
                    EventContentProperties.eventLabel701,
                    EventContentProperties.eventId701,
                    visibilityInfo = ""
                )
            }
            goBindGameManager()
        }

        setEmptyView()
    }

    override fun createObserver() {
        // The dialog opens only when the platform info has a non-empty role list; otherwise the
        // result is ignored.
        mViewModel.mBasePlatformInfoResult.observe(this) { state ->
            handleResultState(state,
                onSuccess = { platformInfo ->
                    //执行到下一个选择页面
                    if (!platformInfo.role_list.isNullOrEmpty()) {
                        // Receives the server and role remembered at the role-manager tap.
                        // Confirming routes back to bindGame, and the bind-other option routes to
                        // jumpBindMethod.
                        GameChoiceRolDialogFragment.newInstance(
                            platformInfo,
                            mServerID,
                            selectedRoleID
                        )
                            .also {
                                it.onSureBindingClick = this::bindGame
                            }
                            .also {
                                it.show(childFragmentManager, "choiceRol")
                            }
                            .also {
                                it.onBindOtherClick = this::jumpBindMethod
                            }
                    }
                })
        }

        // Bind success is not handled here directly. The broadcast reaches the subscribeBus
        // observer, which reloads the cards for the logged-in user.
        mViewModel.mBindGameResult.observe(this) { state ->
            handleResultState(state, onSuccess = {
                LiveEventBus.get<Boolean>("BUS_BIND_NEW_ROLE_SUCCESS").post(true)
            })
        }

        // The list is replaced through updateView, so the visibility of the bind row and the list
        // is recalculated for the new cards.
        mViewModel.mGameCardsManagerResult.observe(this) { state ->
            handleResultState(state, onSuccess = { data ->
                updateView(data.game_cards)
            })
        }

        // On success the stored page URL is opened and the tap is tracked with isData 1. On error
        // a toast is shown and isData is 0. In both cases isOwn is 1 only when the shown user is
        // the logged-in user.
        mCircleViewModel.checkGamePageResult.observe(this) { state ->
            handleResultState(state, onSuccess = { personalUrl ->
                mCheckGamePageUrl?.let {
                    // Combines the URL stored at the row tap, the shown user id and the personal
                    // URL returned by the check.
                    openCommonLinkWithDefaults(buildT5PageUrl(it, mUserID, personalUrl))
                }
                //构建埋点参数
                val pageEventId: String = EventPageProperties.gameRoleBindPageId
                val pageEventLabel: String = EventPageProperties.gameRoleBindPageName
                val eventContentID: String = EventContentProperties.eventId745
                val eventContentLabel: String = EventContentProperties.eventLabel745
                val propertiesJson = ConversionEntityUtils.buildJsonString(
                    "serverID" to CacheUtil.getHomeSelectServerId(),
                    "isData" to 1,
                    "isOwn" to if (mUserID == CacheUtil.getUid()) 1 else 0
                )
                ThinkingDataUtils.trackPageClick(
                    pageName = pageEventLabel,
                    pageId = pageEventId,
                    contentName = eventContentLabel,
                    contentType = eventContentID,
                    visibilityInfo = propertiesJson
                )
            }, onError = {
                ZHToastUtils.showLongFormat(it.errorMsg)
                //构建埋点参数
                val pageEventId: String = EventPageProperties.gameRoleBindPageId
                val pageEventLabel: String = EventPageProperties.gameRoleBindPageName
                val eventContentID: String = EventContentProperties.eventId745
                val eventContentLabel: String = EventContentProperties.eventLabel745
                val propertiesJson = ConversionEntityUtils.buildJsonString(
                    "serverID" to CacheUtil.getHomeSelectServerId(),
                    "isData" to 0,
                    "isOwn" to if (mUserID == CacheUtil.getUid()) 1 else 0
                )

                ThinkingDataUtils.trackPageClick(
                    pageName = pageEventLabel,
                    pageId = pageEventId,
                    contentName = eventContentLabel,
                    contentType = eventContentID,
                    visibilityInfo = propertiesJson
                )
            })
        }
    }

    /**
     * Inflates a fresh view on each call, so setEmptyView never reuses an old instance.
     */
    fun getCustomEmptyView(): View {
        return createEmptyView(
            layoutInflater,
            iconResourceId = R.drawable.ic_empty_dy_comment,
            emptyStrId = R.string.no_data_now,
            iconMarginTopDp = 150f,
            textMarginTopDp = 11f
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        loadForMine = arguments?.getBoolean(KEY_LOAD_FOR_MINE) == true
        mBindEnable = arguments?.getBoolean(KEY_BIND_ENABLE) == true
        // Falls back to showing the placeholder when there are no arguments, matching the
        // newInstance default.
        mShowTopPlaceholder = arguments?.getBoolean("KEY_SHOW_TOP_PLACEHOLDER") ?: true
        mUserID = arguments?.getString("KEY_USER_ID") ?: ""

        // The safe cast gives null when the key is missing or holds another type. updateView
        // treats null the same as an empty list.
        val gameCards = arguments?.getSerializable(KEY_GAME_CARDS) as? ArrayList<GameCard>

        mGameAdapter = GameRoleBindAdapter(mBindEnable)

        subscribeBus()
        //控制顶部占位显隐
        if (mShowTopPlaceholder) {
            mDatabind.vTopPlaceholder.showView()
        } else {
            mDatabind.vTopPlaceholder.hideView()
        }

        // runCatching swallows any exception thrown during setup and discards the result.
        mDatabind.rlvGameRoleInfo.runCatching {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mGameAdapter
            mGameAdapter?.addChildClickViewIds(
                R.id.tv_game_role_manager,
                R.id.iv_role_manager,
                R.id.rootCl
            )
            mGameAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // Tracking fires even when the item is missing, in which case gameName and
                    // serverID are sent as "".
                    R.id.iv_role_manager -> {
                        val data =
                            adapter.getItemOrNull(position) as? GameCard
                        if (data != null) {
                            // A card with a null server_id changes no state and sends no request.
                            data.server_id?.let {
                                selectedRoleID = data.role_id ?: ""
                                mServerID = it
                                mViewModel.getGamePlatformList(it)
                            }
                        }
                        //构建埋点参数
                        val eventContentLabel: String = EventContentProperties.eventLabel722
                        val eventContentID: String = EventContentProperties.eventId722
                        val propertiesJson = ConversionEntityUtils.buildJsonString(
                            "gameName" to (data?.game_name ?: ""),
                            "serverID" to (data?.server_id ?: "")
                        )
                        ThinkingDataUtils.trackPageClick(
                            "",
                            pageName,
                            pageID,
                            eventContentLabel,
                            eventContentID,
                            visibilityInfo = propertiesJson
                        )
                    }
                    R.id.tv_game_role_manager -> {
                        goBindGameManager()
                    }

                    // The platform check runs only when both the personal page URL and the server
                    // id are non-blank. A blank URL is still stored in mCheckGamePageUrl.
                    R.id.rootCl -> {
                        val data = adapter.getItemOrNull(position)
                        if (data is GameCard) {
                            mCheckGamePageUrl = data.game_personal_page_url
                            if (!mCheckGamePageUrl.isNullOrBlank() && !data.server_id.isNullOrBlank()) {
                                mCircleViewModel.checkGamePage(
                                    data.server_id,
                                    mUserID,
                                    data.role_id ?: ""
                                )
                            }
                        }
                    }
                }
            }
        }

        // First render uses the cards passed in the arguments, before any reload.
        updateView(gameCards)

        arguments?.run {
            pageID = getString("KEY_UPLOAD_PAGE_ID", "")
            pageName = getString("KEY_UPLOAD_PAGE_NAME", "")
            // Becomes the previous-page data that goBindGameManager and jumpBindMethod pass on.
            curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID, pageName)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_game_role_bind
    }

    companion object {
        private var KEY_BIND_ENABLE = "KEY_BIND_ENABLE"
        private var KEY_LOAD_FOR_MINE = "KEY_LOAD_FOR_MINE"
        private var KEY_GAME_CARDS = "KEY_GAME_CARDS"

        fun newInstance(
            userID: String,
            gameCards: ArrayList<GameCard>? = null,
            loadForMine: Boolean = false,
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = "",
            showTopPlaceholder: Boolean = true,
            bindEnable: Boolean = false
        ) = GameRoleBindFragment().apply {
            // Everything goes into the arguments bundle, which Android restores when the fragment
            // is recreated.
            arguments = Bundle().apply {
                putString("KEY_USER_ID", userID)
                putSerializable(KEY_GAME_CARDS, gameCards)
                putBoolean(KEY_LOAD_FOR_MINE, loadForMine)
                putBoolean(KEY_BIND_ENABLE, bindEnable)
                putString("KEY_UPLOAD_PAGE_ID", pageID)
                putString("KEY_UPLOAD_PAGE_NAME", pageName)
                putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
                putBoolean("KEY_SHOW_TOP_PLACEHOLDER", showTopPlaceholder)
            }
        }
    }
}
