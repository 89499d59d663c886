/*
 * Shows a page explaining how to bind a mini program for a game, and lets the user copy that
 * binding's link. navigateTo puts a game, a bind method and previous-page data into the arguments.
 * initView reads the game and bind method back, filling mGameBean and mShareUrl, sets the title
 * and reports the page visit. The share click depends on those fields, so initView must run before
 * setClickListener's handler fires. The click reports itself, copies the link to the clipboard and
 * shows a one-button confirmation dialog.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentBindMiniProgramDescBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.BindMethod
import com.galrodex.model.bean.GameBean

class BindMiniProgramDescFragment : BaseFragment<GameViewModel, FragmentBindMiniProgramDescBinding>() {
    /**
     * Link copied by the share button. It stays empty when no bind method or no link_data arrives,
     * and then a share tap only records the click.
     */
    private var mShareUrl = ""
    /**
     * Only game_name is used, as the "game" field of both analytics events; it is sent as null
     * when no game argument was passed.
     */
    private var mGameBean: GameBean? = null

    companion object {
        fun navigateTo(
            activity: Activity?,
            gameBean: GameBean?,
            bindMethod: BindMethod?,
            previousPageData: String?
        ) {
            // These key strings must match the ones initView reads with getSerializable; a value
            // stored under another key or type is read back as null.
            activity.navigate2(
                R.id.action_global_to_bindMiniProgramDescFragment, bundleOf("KEY_GAME_BEAN" to gameBean,"KEY_BIND_METHOD" to bindMethod,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )

        }

    }

    /**
     * Sends click event 705 for the bind page with the current game name, so mGameBean must
     * already be set by initView.
     */
    private fun reportConfirmBtnClick(){
        ThinkingDataUtils.trackPageClick("",
            EventPageProperties.miniProgramBindPageId,
            EventPageProperties.miniProgramBindPageName,
            EventContentProperties.eventLabel705,
            EventContentProperties.eventId705,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "game" to (mGameBean?.game_name)))

    }


    /**
     * Uses the same colour as the title bar background that initView sets, so the status bar and
     * title bar match.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(
            R.color.bg_secondary,
            R.color.bg_secondary
        )
    }

    override fun layoutId() = R.layout.fragment_bind_mini_program_desc



    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast gives null instead of throwing when the argument is missing or of another
        // type.
        mGameBean = arguments?.getSerializable("KEY_GAME_BEAN") as? GameBean
        (arguments?.getSerializable("KEY_BIND_METHOD") as? BindMethod)?.let { bindMethod ->
            mShareUrl = bindMethod.link_data ?: ""
            // Without a bind method, the title is left unchanged and mShareUrl stays empty.
            mDatabind.titleBar.tvTitleName.text = bindMethod.title ?: ""
        }
        mDatabind.titleBar.rlTitleBar.setBackgroundResource(R.color.bg_secondary)
        mDatabind.titleBar.ivTitleBack.setOnClickListener { popBackFragment() }
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.miniProgramBindPageName, EventPageProperties.miniProgramBindPageId
            )
        )
        // The page-visit event carries the game name, or null when no game was passed.
        goUploadPageVisit(
            "",
            EventPageProperties.miniProgramBindPageName,
            EventPageProperties.miniProgramBindPageId,
            ConversionEntityUtils.buildJsonString("game" to (mGameBean?.game_name)))
    }

    override fun setClickListener() {
        mDatabind.tvShareToWechat.setOnClickListener {
            reportConfirmBtnClick()
            // The check comes after reportConfirmBtnClick, so every tap is tracked even when there
            // is no link to copy.
            if (mShareUrl.isEmpty()) return@setOnClickListener
            // If the fragment has no activity, the clipboard is null and the copy is skipped, but
            // the success dialog is still shown.
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText("url", mShareUrl))

            val iMessageDialog = CommonButtonDlg().apply {
                setTitle(getFragmentString(R.string.copy_success_share_wechat))
                setOneButtonStyle(getFragmentString(R.string.app_i_know)) {
                    dismiss()
                }
            }

            // Shown through childFragmentManager, so the dialog is bound to this fragment; its
            // only button just dismisses it.
            iMessageDialog.show(childFragmentManager, "shareDialog")
        }
    }
}
