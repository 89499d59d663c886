/*
 * Lets the user choose how to bind a game role for one server. initView reads the game bean from
 * the arguments, builds two lists (recommended and other methods) and asks the view model for bind
 * entries by server id. When the result arrives, the observer sorts the methods into the two
 * adapters and keeps a second list without the phone method for the phone binding screen. A tap
 * records an analytics click and routes by bind type. When a bus event reports a bind success, the
 * server id is posted on a channel picked by the KEY_FROM argument and the fragment pops itself.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSelectGameBindMethodBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.game.adapter.GameBindMethodAdapter
import com.galrodex.zaldador.ui.game.adapter.GameBindMethodRecommendAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.BindMethod
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GameBindWayType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 选择游戏绑定方式界面
 */
class SelectGameBindMethodFragment : BaseFragment<GameViewModel, FragmentSelectGameBindMethodBinding>() {
    companion object {
        /**
         * With fromType left empty, callBackByFromType finds no match, so a later bind success
         * only closes this screen.
         */
        fun navigateTo(activity: Activity?, gameBean: GameBean?, previousPageData: String?, fromType: String = "") {
            navigate2(activity, R.id.action_to_selectGameBindMethodFragment, bundleOf(
                "KEY_GAME_BEAN" to gameBean,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
                "KEY_FROM" to fromType
            ))
        }
    }

    /**
     * Read from the arguments in initView. Its name and icon are overwritten when the entry list
     * arrives, so later click reports carry the server's values.
     */
    var mGameBean: GameBean? = null
    var mGameBindMethodAdapter: GameBindMethodAdapter? = null
    var mGameBindMethodRecommendAdapter: GameBindMethodRecommendAdapter? = null
    /**
     * Stays empty when the game bean or its server_id is missing. This value is sent to
     * bindEntryList, handed to the next screens and posted on the bus.
     */
    private var mServerID = ""
    /**
     * Refilled on every entry-list result and passed whole to BindRoleFragment.
     */
    var mBindMethodListFilterPhone: ArrayList<BindMethod> = arrayListOf()

    /**
     * Only onChanged is overridden, so only whole-list change notifications show or hide the title
     * above the other methods.
     */
    private val defaultMethodObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // For example, if every method is recommended, the other list has 0 items and the
            // title is hidden.
            if ((mGameBindMethodAdapter?.data?.count() ?: 0) > 0) {
                mDatabind.llOtherTitle.showView()
            } else {
                mDatabind.llOtherTitle.hideView()
            }
        }
    }

    /**
     * For the three known values, the channel name equals the KEY_FROM value. Any other value,
     * including the default empty string, posts nothing.
     */
    private fun callBackByFromType() {
        when (arguments?.getString("KEY_FROM")) {
            "KEY_FROM_MEET_POP" -> {
                LiveEventBus.get<String>("KEY_FROM_MEET_POP").post(mServerID)
            }

            "BUS_BIND_GAME_ROLE" -> {
                LiveEventBus.get<String>("BUS_BIND_GAME_ROLE").post(mServerID)
            }
            "KEY_FROM_DAY_DAY_POP" -> LiveEventBus.get<String>("KEY_FROM_DAY_DAY_POP").post(mServerID)
        }
    }

    private fun clickMethod(bindMethod: BindMethod) {
        reportBindMethodClick(bindMethod)
        // The click is reported before the type is checked. A type with no branch here is reported
        // and then does nothing.
        when (bindMethod.type) {
            GameBindWayType.GAME_BIND_WAY_PHONE.type -> {
                // This screen receives the list without the phone method, not the full list.
                BindRoleFragment.navigateTo(activity, mServerID, mGameBean, mBindMethodListFilterPhone, curPageReportData)
            }
            GameBindWayType.GAME_BIND_WAY_H5.type -> {
                openWebPage(R.id.webFragment, bindMethod.link_data, "", 0, curPageReportData, false)
            }
            // Both types show the same not-supported dialog instead of opening a screen.
            GameBindWayType.GAME_BIND_NATIVE.type, GameBindWayType.GAME_BIND_NOT_OPEN.type -> {
                val dlg = CommonButtonDlg()
                dlg.setTitle(getFragmentString(R.string.bind_method_not_supported))
                dlg.setContent(getFragmentString(R.string.developing_wait_online))
                dlg.setOneButtonStyle(getFragmentString(R.string.app_sure)) {
                    dlg.dismiss()
                }
                // Touching outside does not close the dialog, so only the confirm button closes
                // it.
                dlg.setCanceledOnTouchOutside(false)
                dlg.show(childFragmentManager, "bindTipsDialog")
            }
            GameBindWayType.GAME_BIND_T5_MINI.type -> {
                BindMiniProgramDescFragment.navigateTo(activity, mGameBean, bindMethod, curPageReportData)
            }
            GameBindWayType.GAME_BIND_EMAIL.type -> {
                // A null or empty platform_info means the tap is reported but nothing opens.
                if ((bindMethod.platform_info?.size ?: 0) > 0) {
                    //有可选的邮箱平台时才进入下一步
                    EmailBindFirstFragment.navigateTo(
                        activity,
                        mServerID,
                        bindMethod,
                        mGameBean,
                        curPageReportData
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        mGameBindMethodRecommendAdapter = GameBindMethodRecommendAdapter().apply {
            // getOrNull and the safe cast skip positions out of range and items that are not
            // BindMethod.
            setOnItemClickListener { adapter, _, position ->
                (adapter.data.getOrNull(position) as? BindMethod)?.let {
                    clickMethod(it)
                }
            }
        }
        mDatabind.rvBindMethodRecommend.adapter = mGameBindMethodRecommendAdapter

        mGameBindMethodAdapter = GameBindMethodAdapter().apply {
            // The observer is registered before any data is set, so the first setNewInstance
            // already updates the title.
            registerAdapterDataObserver(defaultMethodObserver)
            setOnItemClickListener { adapter, _, position ->
                (adapter.data.getOrNull(position) as? BindMethod)?.let {
                    clickMethod(it)
                }
            }
        }
        mDatabind.rvBindMethod.adapter = mGameBindMethodAdapter


    }

    private fun initObserver() {
        // The fragment is the lifecycle owner. Only the success callback of parseState is given,
        // so only successful results change the screen.
        mViewModel.bindEntryListResult.observe(this) { resultState ->
            parseState(resultState, {
                // These change the shared bean that later reports and navigation use, not a copy.
                mGameBean?.game_name = it.server?.name
                mGameBean?.game_icon = it.server?.avatar
                loadImage(it.server?.avatar, mDatabind.sivGame)

                val recommendMethods = arrayListOf<BindMethod>()
                val otherMethods = arrayListOf<BindMethod>()
                // A null ways leaves both lists empty. A null is_recommend counts as other. For
                // example, three ways with one recommended give lists of 1 and 2.
                it.ways?.forEach { bindMethod ->
                    if (bindMethod.is_recommend == true) {
                        recommendMethods.add(bindMethod)
                    } else {
                        otherMethods.add(bindMethod)
                    }
                }

                mGameBindMethodAdapter?.setNewInstance(otherMethods)
                mGameBindMethodRecommendAdapter?.setNewInstance(recommendMethods)

                //保存phone以外的bindType
                mBindMethodListFilterPhone.clear()
                it.ways?.let { bindList ->
                    mBindMethodListFilterPhone.addAll(bindList.filter { bindMethod ->
                        bindMethod.type != GameBindWayType.GAME_BIND_WAY_PHONE.type
                    })
                }
            })
        }
    }

    private fun reportBindMethodClick(bindMethod: BindMethod) {
        //上报绑定方式选择
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.bindMethodPageId,
            pageName = EventPageProperties.bindMethodPageName,
            contentName = EventContentProperties.eventLabel703,
            contentType = EventContentProperties.eventId703,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "game" to mGameBean?.game_name,
                "bindName" to bindMethod.title,
                "bindID" to bindMethod.id
            )
        )
    }

    private fun subscribeBus() {
        // A false value is ignored, so only a true value closes the screen.
        LiveEventBus.get("BUS_BIND_NEW_ROLE_SUCCESS", Boolean::class.java).observe(this) {
            if (it) {
                callBackByFromType()
                popBackFragment()
            }
        }

        // The bridge payload is not read. Any post on this channel counts as success.
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_BIND_GAME_ROLE_SUCCESS").observe(this) {
            callBackByFromType()
            popBackFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument leaves mGameBean null and mServerID empty.
        mGameBean = arguments?.getSerializable("KEY_GAME_BEAN") as? GameBean
        mServerID = mGameBean?.server_id ?: ""
        mDatabind.titleBar.rlTitleBar.setBackgroundResource(R.color.bg_secondary)

        //本页面的上报数据
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.bindMethodPageName,
            EventPageProperties.bindMethodPageId
        )

        goUploadPageVisit(
            "", EventPageProperties.bindMethodPageName, EventPageProperties.bindMethodPageId,
            ConversionEntityUtils.buildJsonString(
                "game" to mGameBean?.game_name
            )
        )

        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.select_bind_method)
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }

        //加载游戏icon
        mGameBean?.game_icon?.let { loadImage(it, mDatabind.sivGame) }

        // Adapters must exist before the observer fills them, and the request is sent only after
        // the bus and result listeners are in place.
        initAdapter()
        initObserver()
        subscribeBus()
        //获取绑定方式
        mViewModel.bindEntryList(mServerID)
    }

    override fun onDestroy() {
        // Unregistered before the superclass teardown, so the adapter stops holding this
        // fragment's observer.
        mGameBindMethodAdapter?.unregisterAdapterDataObserver(defaultMethodObserver)
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_select_game_bind_method
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.bg_secondary, R.color.bg_secondary)
    }

}
