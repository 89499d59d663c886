/*
 * Shows a bottom sheet listing the room configurations of one mini game, and turns a tapped
 * configuration into a request to create an IM game room with another account. newInstance packs
 * the game id, target account and previous-page data into arguments. initView reads them, starts
 * the config request on DiscoverViewModel, registers observers and logs a page visit. Config
 * results fill a two-column grid via updateView. A tap there sends a create-room request whose
 * outcome, success or error, closes the sheet.
 */
package com.galrodex.zaldador.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentMiniGameRoomBinding
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.rvDecoration.CustomGridItemDecoration
import com.galrodex.model.bean.MiniGameRoomConfigsBean
import com.galrodex.mvvm.ext.parseState

class MiniGameRoomDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * previousPageData goes under a literal key that getPreviousPageReportData reads back, so
         * the two strings must stay identical.
         */
        fun newInstance(
            gameId: String,
            toAccount: String,
            previousPageData: String?
        ): MiniGameRoomDialogFragment {
            val fragment = MiniGameRoomDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_GAME_ID, gameId)
            bundle.putString(KEY_TO_ACCOUNT, toAccount)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_GAME_ID = "KEY_GAME_ID"
        const val KEY_TO_ACCOUNT = "KEY_TO_ACCOUNT"
    }

    private lateinit var mBinding: FragmentMiniGameRoomBinding
    /**
     * Scoped to this fragment, so the view model lives only as long as the sheet and is first
     * created in initView.
     */
    private val mDiscoverViewModel by lazy {
        ViewModelProvider(this)[DiscoverViewModel::class.java]
    }

    /**
     * Stays "" until initView copies the arguments; it is later sent unchanged with every
     * create-room request.
     */
    private var gameId = ""
    private var toAccount = ""

    private var pageID: String? = EventPageProperties.discoverMiniGamePageId
    private var pageName: String? = EventPageProperties.discoverMiniGamePageName

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentMiniGameRoomBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The config request is sent only when arguments exist; a missing id or account falls back
        // to "" rather than null.
        arguments?.let {
            gameId = it.getString(KEY_GAME_ID) ?: ""
            toAccount = it.getString(KEY_TO_ACCOUNT) ?: ""
            mDiscoverViewModel.getMiniGameConfigs(gameId)
        }
        mBinding.ivBack.setOnClickListener {
            dismiss()
        }
        // Observers are attached after the config request has been started; LiveData still hands
        // the latest value to a newly active observer.
        initObserver()
        ThinkingDataUtils.trackPageVisit(
            "",
            pageName,
            pageID,
            EventResultProperties.successValue,
            getPreviousPageReportData()
        )
    }

    private fun initObserver() {
        // On success the grid is filled; on error the message is toasted and the sheet closes,
        // since it has nothing to show.
        mDiscoverViewModel.getMiniGameRoomConfigsBean.observe(this) { state ->
            parseState(state, {
                updateView(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
                dismiss()
            })
        }

        // Both outcomes of room creation dismiss the sheet; only the failure branch shows a toast
        // first.
        mDiscoverViewModel.createImGameRoom.observe(this) { state ->
            parseState(state, {
                dismiss()
            }, {
                ToastUtils.showShort(it.errorMsg)
                dismiss()
            })
        }
    }

    private fun updateView(bean: MiniGameRoomConfigsBean) {
        // A null room_configs leaves the grid empty and the sheet open.
        bean.room_configs?.let { data ->
            val mMiniGameRoomAdapter = SquareMiniGameRoomAdapter()
            mBinding.rvRooms.run {
                layoutManager = GridLayoutManager(context, 2)
                // Each call installs a fresh layout manager and adapter, but this guard keeps
                // repeated calls from stacking 15dp spacing decorations.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        CustomGridItemDecoration(
                            2, ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f)
                        )
                    )
                }
                adapter = mMiniGameRoomAdapter
            }
            mMiniGameRoomAdapter.setList(data)
            // getItemOrNull skips stale positions. The request sends item.mode, while tracking
            // logs item.mode_des with the game id.
            mMiniGameRoomAdapter.setOnItemClickListener { _, _, position ->
                mMiniGameRoomAdapter.getItemOrNull(position)?.let { item ->
                    mDiscoverViewModel.createImGameRoom(gameId, item.mode, toAccount)
                    ThinkingDataUtils.trackPageClick(
                        null,
                        pageName,
                        pageID,
                        EventContentProperties.eventLabel223,
                        EventContentProperties.eventId223,
                        null,
                        null,
                        null,
                        ConversionEntityUtils.buildJsonString(
                            "gameID" to gameId,
                            "modeType" to "${item.mode_des}",
                        )
                    )
                }
            }
        }
    }

    /**
     * Yields "" when no arguments or no previous-page data were given.
     */
    fun getPreviousPageReportData(): String {
        return arguments?.getString("KEY_PREVIOUS_PAGE_DATA") ?: ""
    }
}
