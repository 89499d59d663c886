/*
 * Shows the game roles linked to the user's phone account on one server, lets the user pick one
 * and bind it, and offers other ways to bind. navigateTo packs the server id, game data, bind
 * method list and previous page data into the arguments, and initView reads them back, sets up
 * both lists and requests the role list. The role list result switches the screen between a
 * pickable list and a no-role message. Confirming sends the selected role to bindGameAccount, and
 * on success the page toasts, closes itself and posts bus events. mServerID is shared by the role
 * request, the bind request and the bus payload.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentBindRoleBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.game.adapter.BindRoleAdapter
import com.galrodex.zaldador.ui.game.adapter.GameBindMethodAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.BindMethod
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GameBindWayType
import com.galrodex.model.bean.mqtt.BindGameResultBean
import com.galrodex.mvvm.ext.handleResult
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 *
 * @Description:绑定游戏角色
 */
class BindRoleFragment : BaseFragment<GameViewModel, FragmentBindRoleBinding>() {
    /**
     * Server id from the arguments, or empty when none was passed.
     */
    private var mServerID: String = ""

    /**
     * Gives the game name for analytics and is passed on to the mini program and email bind
     * screens.
     */
    private var mGameBean: GameBean? = null

    /**
     * Starts collapsed and is flipped by every tap on the other-methods text or arrow.
     */
    private var isExpand: Boolean = false

    /**
     * Other bind methods from the arguments; when null or empty, showElement leaves both
     * try-these-method views as they are.
     */
    private var mBindMethodList: ArrayList<BindMethod>? = null

    private val mBindRoleAdapter: BindRoleAdapter by lazy {
        BindRoleAdapter()
    }

    private val mGameBindMethodAdapter: GameBindMethodAdapter by lazy {
        GameBindMethodAdapter()
    }

    companion object {
        /**
         * The keys here must match the ones initView reads back, or those fields fall back to
         * empty or null.
         */
        fun navigateTo(
            activity: Activity?, serverId: String, gameBean: GameBean?,
            list: ArrayList<BindMethod>?, previousPageData: String?
        ) {
            navigate2(
                activity,
                actionId = R.id.action_to_bindRoleFragment,
                args = bundleOf(
                    "KEY_SERVER_ID" to serverId,
                    "KEY_GAME_BEAN" to gameBean,
                    "KEY_BIND_METHOD_LIST" to list,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                )
            )
        }
    }

    override fun layoutId(): Int = R.layout.fragment_bind_role

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.bg_secondary, R.color.bg_secondary)
    }

    override fun createObserver() {
        mViewModel.run {
            // Both texts are filled with the cached phone before the result is handled, so each
            // state shows the right number.
            mBasePlatformInfoResult.observe(this@BindRoleFragment) { resultState ->
                mDatabind.tvAccountQueryRole.text = getFragmentStringFormatted(
                    stringId = R.string.account_query_role,
                    CacheUtil.getUserPhone()
                )
                mDatabind.tvNoneRole.text = getFragmentStringFormatted(
                    stringId = R.string.account_none_role,
                    CacheUtil.getUserPhone()
                )
                // An empty or null role list and a failed request both lead to the no-role state.
                handleResult(resultState, onSuccess = {
                    if (it.role_list.isNullOrEmpty()) {
                        showElement(false)
                    } else {
                        showElement(true)
                        // The index is reset before the new data is set, so the first role is
                        // drawn as selected, and a stale index from an earlier load cannot point
                        // past the new list.
                        mBindRoleAdapter.selectedIndex = 0
                        mBindRoleAdapter.setNewInstance(it.role_list)
                    }
                }, onError = {
                    showElement(false)
                })
            }
            // On success this page is popped first, then one event announces the new role and
            // another carries mServerID.
            mBindGameResult.observe(this@BindRoleFragment) { resultState ->
                handleResult(resultState, onSuccess = {
                    ZHToastUtils.showLongResId(R.string.binding_success)
                    popBackFragment()
                    //更新游戏角色
                    LiveEventBus.get<Boolean>("BUS_BIND_NEW_ROLE_SUCCESS").post(true)
                    LiveEventBus.get<BindGameResultBean>("BUS_MQTT_BIND_GAME").post(BindGameResultBean(mServerID))
                })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument gives an empty id, a null game and a null list instead of an
        // exception.
        mServerID = arguments?.getString("KEY_SERVER_ID") ?: ""
        mGameBean = arguments?.getSerializable("KEY_GAME_BEAN") as? GameBean
        mBindMethodList =
            arguments?.getSerializable("KEY_BIND_METHOD_LIST") as? ArrayList<BindMethod>
        mDatabind.titleBar.rlTitleBar.setBackgroundResource(R.color.bg_secondary)
        // This page is recorded as the report source, so each screen opened from clickMethod
        // receives it as its previous page data.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.phoneBindPageId, EventPageProperties.phoneBindPageName
            )
        )
        //绑定游戏角色页面展示
        goUploadPageVisit(
            "",
            EventPageProperties.phoneBindPageId,
            EventPageProperties.phoneBindPageName,
            ConversionEntityUtils.buildJsonString(
                "game" to mGameBean?.game_name
            )
        )
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.bind_role)
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        // The adapters are attached and the method list filled before the role request goes out,
        // so the observer always finds them ready.
        initAdapter()
        setBindMethod()
        mViewModel.getGamePlatformList(mServerID, type = 1)
        subscribeBus()
    }

    override fun setClickListener() {
        mDatabind.tvOtherMethod.setOnClickListener {
            expandOtherMethods()
        }
        mDatabind.ivOtherMethod.setOnClickListener {
            expandOtherMethods()
        }
        mDatabind.tvConfirmBind.setOnClickListener {
            // With no selected role nothing is sent or reported; null fields fall back to 0 or an
            // empty string.
            mBindRoleAdapter.selectedData?.apply {
                mViewModel.bindGameAccount(
                    server_id = mServerID,
                    platform = platform ?: 0,
                    area_id = area_id ?: "",
                    role_id = role_id ?: ""
                )
                //绑定游戏角色页面点击按钮
                reportConfirmBtnClick(
                    roleNum = mBindRoleAdapter.data.size,
                    choose = mBindRoleAdapter.selectedIndex + 1
                )
            }
        }
    }

    private fun setBindMethod() {
        mBindMethodList?.let {
            mGameBindMethodAdapter.setNewInstance(it)
        }
    }

    private fun setSureBtn() {
    }

    private fun subscribeBus() {
        // A successful bind done in the web page also closes this screen.
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_BIND_GAME_ROLE_SUCCESS").observe(this, {
            popBackFragment()
        })
    }

    /**
     * True shows the role list and the confirm button; false shows the no-role message and forces
     * the method list visible whatever isExpand holds.
     */
    fun showElement(haveRole: Boolean) {
        if (haveRole) {
            show(mDatabind.llHaveRole)
            show(mDatabind.tvConfirmBind)
            hide(mDatabind.tvNoneRole)
            // The two try-these-method views are switched only when other methods exist.
            if (!mBindMethodList.isNullOrEmpty()) {
                show(mDatabind.llTryTheseMethod)
                hide(mDatabind.tvTryTheseMethod)
            }
        } else {
            hide(mDatabind.llHaveRole)
            hide(mDatabind.tvConfirmBind)
            show(mDatabind.tvNoneRole)
            show(mDatabind.nrvBindMethod)
            if (!mBindMethodList.isNullOrEmpty()) {
                hide(mDatabind.llTryTheseMethod)
                show(mDatabind.tvTryTheseMethod)
            }
        }
    }

    private fun initAdapter() {
        mDatabind.nrvRole.addItemDecoration(
            LinearItemDecoration(
                requireContext(),
                1,
                ZHScreenUtils.dpToPx(8f),
                getFragmentColor(R.color.white)
            )
        )
        // Both the old and the new position are redrawn so that the highlight moves; with
        // selectedIndex 0 and a tap on 2, rows 0 and 2 are rebound.
        mBindRoleAdapter.setOnItemClickListener { _, _, position ->
            val lastIndex = mBindRoleAdapter.selectedIndex
            mBindRoleAdapter.selectedIndex = position
            mBindRoleAdapter.notifyItemChanged(lastIndex)
            mBindRoleAdapter.notifyItemChanged(position)
            setSureBtn()
        }
        // With no item animator, the two rebinds happen without the default change animation.
        mDatabind.nrvRole.itemAnimator = null
        mDatabind.nrvRole.adapter = mBindRoleAdapter

        mGameBindMethodAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data.getOrNull(position) as? BindMethod?
            item?.apply {
                clickMethod(this)
            }
        }
        mDatabind.nrvBindMethod.adapter = mGameBindMethodAdapter
    }

    private fun expandOtherMethods() {
        // The arrow icon always follows isExpand, but the list visibility changes only when there
        // are methods to show.
        isExpand = !isExpand
        mDatabind.ivOtherMethod.setImageResource(if (isExpand) R.drawable.ic_bind_more_up else R.drawable.ic_bind_more_down)
        if (mGameBindMethodAdapter.data.isNotEmpty()) {
            mDatabind.nrvBindMethod.visibility = if (isExpand) View.VISIBLE else View.GONE
        }
    }

    private fun clickMethod(method: BindMethod) {
        // Only the listed types are handled; any other type value is ignored.
        when (method.type) {
            // The link is opened in the web screen, passing this page as the report source.
            GameBindWayType.GAME_BIND_WAY_H5.type -> {
                //H5
                openWebPage(
                    R.id.webFragment,
                    method.link_data,
                    previousPageData = getCurPageReportData(),
                    dealWebBack = false
                )
            }

            // Native and not-open methods both show the same one-button dialog, which cannot be
            // dismissed by tapping outside.
            GameBindWayType.GAME_BIND_NATIVE.type,
            GameBindWayType.GAME_BIND_NOT_OPEN.type -> {
                //开发中提示
                val dlg = CommonButtonDlg()
                dlg.setTitle(getFragmentString(R.string.bind_method_not_supported))
                dlg.setContent(getFragmentString(R.string.developing_wait_online))
                dlg.setOneButtonStyle(getFragmentString(R.string.app_sure)) {
                    dlg.dismiss()
                }
                dlg.setCanceledOnTouchOutside(false)
                dlg.show(childFragmentManager, "bindTipsDialog")
            }

            // The mini program route receives the game data and the chosen method.
            GameBindWayType.GAME_BIND_T5_MINI.type -> {
                //T5小程序
                BindMiniProgramDescFragment.navigateTo(
                    activity,
                    mGameBean,
                    method,
                    getCurPageReportData()
                )
            }

            GameBindWayType.GAME_BIND_EMAIL.type -> {
                // The email flow opens only when the method lists at least one platform; otherwise
                // the tap does nothing.
                if ((method.platform_info?.size ?: 0) > 0) {
                    //跳转到邮箱绑定第一步
                    EmailBindFirstFragment.navigateTo(
                        activity,
                        mServerID,
                        method,
                        mGameBean,
                        getCurPageReportData()
                    )
                }
            }
        }
    }

    private fun reportConfirmBtnClick(roleNum: Int, choose: Int) {
        // Sends the confirm click with the game name, the number of roles shown and the one-based
        // choice.
        ThinkingDataUtils.trackPageClick(
            "",
            EventPageProperties.phoneBindPageName,
            EventPageProperties.phoneBindPageId,
            EventContentProperties.eventLabel704,
            EventContentProperties.eventId704,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "game" to mGameBean?.game_name,
                "roleNum" to roleNum,
                "choose" to choose
            )
        )
    }
}
