/*
 * Shows the result of a game-role detection as a popup: the detected role, the account it is
 * already bound to and the current account, plus actions to bind the role or to mute later prompts
 * for it. The caller shows it through mShow, and once the binding exists it fills the text with
 * setData and reveals sections with setViewVisible. Tapping bind sends the stored role data to
 * CircleAppViewModel.bingGameAccount, and the observer set up in initView reacts to its result.
 * Dismissal is reported back through the popup listener.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.TimeUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.FragmentGameRoleDetectionResultBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.DetectGameRoleResult
import com.galrodex.model.bean.LocalDetectionBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils

class GameRoleDetectionResultDlg : BaseDialogFragment(), IPopupView {
    /**
     * Set through setOnDismissListener and called from onDismiss with this popup's id and true.
     */
    private var mDismissListener: ((IPopup, show: Boolean) -> Unit)? = null
    internal var mBindListener: BindListener? = null
    private lateinit var mBinding: FragmentGameRoleDetectionResultBinding
    private var mLocalDetectionBean: LocalDetectionBean? = null
    override val popupId: IPopup = CircleTabPopup.DetectBindGameRole
    /**
     * The lazy provider is keyed to this dialog, so the view model and its bind result live only
     * as long as this fragment.
     */
    private val mCircleAppViewModel: CircleAppViewModel by lazy { ViewModelProvider(this)[CircleAppViewModel::class.java] }
    /**
     * Each new instance starts unchecked; the icon and the cached time change only when the row is
     * tapped.
     */
    private var isNotDisturbCheck = false

    fun setBindListener(listener: BindListener?) {
        mBindListener = listener
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentGameRoleDetectionResultBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * The observer is registered only here, so a bind started before initView runs has no observer
     * to handle its result.
     */
    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setDimAmount(0.5f)
        setClickListener()
        createObserver()
    }

    private fun createObserver() {
        // Only the success branch is handled: it shows a toast, tells mBindListener and then
        // closes the dialog.
        mCircleAppViewModel.bingGameAccountResult.observe(this) { resultState ->
            parseState(resultState, {
                ZHToastUtils.showLongResId(R.string.binding_success)
                mBindListener?.onBindSuccess()
                dismiss()
            })
        }
    }

    private fun setClickListener() {
        mBinding.tvGetCanNotBind.setOnClickListener {
            dismiss()
        }
        // Each tap flips the flag and swaps the icon to match.
        mBinding.llNotDisturb.setOnClickListener {
            isNotDisturbCheck = !isNotDisturbCheck
            mBinding.ivNotDisturb.setImageResource(
                if (isNotDisturbCheck) {
                    R.drawable.ic_disturb_s
                } else {
                    R.drawable.ic_disturb_n
                }
            )
            // Store the mute time for this role, or 0 when the prompt is enabled again
            mLocalDetectionBean?.roleId?.run {
                CacheUtil.saveDetectChangeBindAccountTime(
                    this,
                    if (isNotDisturbCheck) TimeUtils.getNowMills() else 0L
                )
            }
            // The click event is sent on every tap, even with no role data, and records the new
            // checkbox state as 1 or 0.
            ThinkingDataUtils.trackPageClick(
                "",
                EventPageProperties.oneKeyBindPopupName,
                EventPageProperties.oneKeyBindPopupId,
                EventContentProperties.eventLabel578,
                EventContentProperties.eventId578,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "checkBox" to if (isNotDisturbCheck) 1 else 0
                )
            )
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Nothing happens while setData has not stored a bean.
        mBinding.tvBindNow.setOnClickListener {
            mLocalDetectionBean?.let { bean ->
                val cid = bean.cid
                val roleId = bean.roleId
                val sdkUin = bean.sdkUin
                // cid, roleId and sdkUin must all be non-blank for the request to go out; zone is
                // passed through unchecked.
                if (cid.isNotBlank() && roleId.isNotBlank() && sdkUin.isNotBlank()) {
                    mCircleAppViewModel.bingGameAccount(
                        cid,
                        roleId,
                        bean.zone,
                        sdkUin
                    )
                }
                // The click event is sent even when the request was skipped because a field was
                // blank.
                ThinkingDataUtils.trackPageClick(
                    "",
                    EventPageProperties.oneKeyBindPopupName,
                    EventPageProperties.oneKeyBindPopupId,
                    EventContentProperties.eventLabel577,
                    EventContentProperties.eventId577,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "serverID" to (mLocalDetectionBean?.cid ?: ""),
                        "zoneID" to (mLocalDetectionBean?.zone ?: ""),
                        "roleID" to (mLocalDetectionBean?.roleId ?: "")
                    )
                )
            }
        }
    }

    /**
     * Reads mBinding, a lateinit field, so it must run after getViewDataBinding has inflated the
     * layout, or it throws UninitializedPropertyAccessException.
     */
    fun setData(
        result: DetectGameRoleResult?, inputBean: LocalDetectionBean?, previousPageData: String?
    ) {
        // The visit event goes out before any null checks, so a null result or bean is still
        // tracked, with empty strings for missing ids.
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.oneKeyBindPopupName,
            EventPageProperties.oneKeyBindPopupId,
            EventResultProperties.successValue,
            previousPageData,
            ConversionEntityUtils.buildJsonString(
                "serverID" to (inputBean?.cid ?: ""),
                "zoneID" to (inputBean?.zone ?: ""),
                "roleID" to (inputBean?.roleId ?: ""),
                "frameType" to GameRoleDetectionUtils.classifyRole(result)
            )
        )
        // Kept so the bind and do-not-disturb clicks can read cid, zone, roleId and sdkUin later.
        mLocalDetectionBean = inputBean
        // Each section is filled only when its object is present; a null section leaves its text
        // views unchanged, and null fields inside become empty strings.
        result?.role?.let { role ->
            mBinding.tvGameName.text = role.game_name.orEmpty()
            mBinding.tvGameArea.text = role.world_name.orEmpty()
            mBinding.tvGameNickname.text = role.role_name.orEmpty()
            mBinding.tvGameRoleId.text = role.role_id.orEmpty()
            mBinding.tvGamePhone.text = role.phone.orEmpty()
        }
        result?.role_bind_user_account?.let { role ->
            mBinding.tvBindMysNickname.text = role.nickname.orEmpty()
            mBinding.tvBindMysId.text = role.user_id.orEmpty()
            mBinding.tvBindMysPhone.text = role.phone.orEmpty()
        }
        result?.current_user_account?.let { role ->
            mBinding.tvCurrentMysNickname.text = role.nickname.orEmpty()
            mBinding.tvCurrentMysId.text = role.user_id.orEmpty()
            mBinding.tvCurrentMysPhone.text = role.phone.orEmpty()
        }
    }

    /**
     * Only makes views visible and never hides any, so views not named in a branch keep their
     * layout visibility; status values other than 1, 2 or 3 change nothing. For example, 3 reveals
     * the same title, current-account block and bind options as 1, and also the already-bound
     * block and the do-not-disturb row, with a different title string.
     */
    fun setViewVisible(status: Int) {
        when (status) {
            1 -> {
                mBinding.tvResultTitle.visible()
                mBinding.llCurrentMys.visible()
                mBinding.llBindOption.visible()
                mBinding.tvResultTitle.setText(R.string.detection_bind)
            }

            2 -> {
                mBinding.llCurrentMys.visible()
                mBinding.llDetectionWarn.visible()
                mBinding.tvGetCanNotBind.visible()
                // Both phone fields turn red in status 2 only.
                mBinding.tvGamePhone.setTextColor(getFragmentColor(R.color.red_color_FF5050))
                mBinding.tvCurrentMysPhone.setTextColor(getFragmentColor(R.color.red_color_FF5050))
            }

            3 -> {
                mBinding.tvResultTitle.visible()
                mBinding.llBindMys.visible()
                mBinding.llCurrentMys.visible()
                mBinding.llBindOption.visible()
                mBinding.llNotDisturb.visible()
                mBinding.tvResultTitle.setText(R.string.detection_bind_change)
            }
        }
    }

    /**
     * Uses Fragment.isVisible, which needs the fragment to be added and its view shown, not just a
     * show call made.
     */
    override fun isShowing(): Boolean {
        return isVisible
    }

    /**
     * popId is ignored; the dialog always dismisses itself.
     */
    fun mDismiss(popId: String) {
        dismiss()
    }

    override fun mShow(context: Context, popId: IPopup) {
        // Any other Context is ignored, so the dialog is not shown; popId.id becomes the fragment
        // tag.
        if (context !is FragmentActivity) return
        show(context.supportFragmentManager, popId.id)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the base dismissal handling.
        mDismissListener?.invoke(popupId, true)
        super.onDismiss(dialog)
    }

    override fun setOnDismissListener(listener: ((IPopup, show: Boolean) -> Unit)?) {
        mDismissListener = listener
    }

    interface BindListener {
        fun onBindSuccess()
    }
}
