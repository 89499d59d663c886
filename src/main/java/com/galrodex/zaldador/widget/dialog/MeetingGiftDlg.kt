/*
 * Shows a gift popup built from a MeetingGift: background images, scrollable rules, a benefit
 * list, the bound game role and a confirm button. The gift, server id and callbacks must be set
 * before the view is created, because initViews reads them once. Tapping the role row either asks
 * GameViewModel for the role list, whose result opens or refreshes a BindRoleCenterDlg, or passes
 * control to CallBack.onNotBound. Confirming opens a second dialog that calls CallBack.onConfirm.
 * Through IPopupView it joins the popup queue: mShow checks the selected circle, and onDismiss
 * reports goNext to both dismiss listeners.
 */
package com.galrodex.zaldador.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.adapter.MeetingGiftBenefitAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.MeetingGift
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.setOnClickWithInterval
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHToastUtils

class MeetingGiftDlg : BaseDialogNotFullScreenFragment(),IPopupView{

    /**
     * When null, taps on the role row do nothing, and taps on the confirm button stop after the
     * bound-role check.
     */
    private var goCallBack: CallBack? = null
    private var mMeetingGift: MeetingGift? = null
    var mOnDismissListener: OnDismissListener? = null
    private var llDialog: FrameLayout? = null
    private var ivChangeRole: ImageView? = null
    private var tvRole: TextView? = null
    private var bindRoleCenterDlg: BindRoleCenterDlg? = null
    private var serverId = ""
    /**
     * Starts true and is set false only when the role row is tapped with no role bound; onDismiss
     * passes it to both listeners.
     */
    private var goNext = true
    override val popupId: IPopup = CircleTabPopup.MeetingGift
    /**
     * Blocks overlapping role-list requests: set true before getGamePlatformList and cleared by
     * both the success and the failure branch of the observer.
     */
    private var isRequestRole = false

    private val mGameViewModel: GameViewModel by lazy {
        ViewModelProvider(this).get(
            GameViewModel::class.java
        )
    }

    /**
     * On success with a non-empty role list, the picker is created once and reused. Its confirm
     * stores the chosen role in mMeetingGift.bind_game and redraws the role label. A null or empty
     * list shows nothing but still clears isRequestRole.
     */
    private fun initObserver() {
        mGameViewModel.mBasePlatformInfoResult.observe(this) {
            parseState(it, { basePlatformInfo ->
                if (basePlatformInfo.role_list != null && basePlatformInfo.role_list.size != 0) {
                    if (bindRoleCenterDlg == null) {
                        bindRoleCenterDlg = BindRoleCenterDlg()
                        bindRoleCenterDlg?.setWindowAnimations(android.R.style.Animation_Dialog)
                        bindRoleCenterDlg?.onSureBindingClick = { roleInfo->
                            mMeetingGift?.bind_game = roleInfo
                            setBindRoleView()
                        }
                    }
                    // Preselects the currently bound role, or passes an empty id when none is
                    // bound.
                    bindRoleCenterDlg?.setSelectedRoleID(mMeetingGift?.bind_game?.role_id ?: "")
                    bindRoleCenterDlg?.setBasePlatformInfo(basePlatformInfo)
                    // Refresh the role list in place if the picker is already on screen
                    if (bindRoleCenterDlg?.isAdded == true && bindRoleCenterDlg?.dialog?.isShowing == true) {
                        bindRoleCenterDlg?.updateData()
                    } else {
                        bindRoleCenterDlg?.show(childFragmentManager, "bindRoleCenterDlg")
                    }
                }
                isRequestRole = false
            }, {
                isRequestRole = false
            })
        }
    }

    /**
     * Returns whether a role is bound and updates the label to match. For example, zone "S1", area
     * "East" and role "Ann" render as "S1East Ann", because zone and area are joined without a
     * space.
     */
    fun setBindRoleView(): Boolean {
        val bind_game = mMeetingGift?.bind_game
        val isBindGame = bind_game != null
        ivChangeRole?.visibility = if (isBindGame) View.VISIBLE else View.GONE
        if (isBindGame) {
            tvRole?.text = "${bind_game?.zone_name}${bind_game?.area_name} ${bind_game?.role_name}"
        } else {
            tvRole?.text = getFragmentString(R.string.txt_click_bind_role)
        }
        return isBindGame
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_meeting_gift
    }

    @SuppressLint("CommitTransaction", "SetTextI18n")
    override fun initViews(v: View) {
        initObserver()
        llDialog = v.findViewById(R.id.ll_dialog)
        val ivClose = v.findViewById<ImageView>(R.id.ivClose)
        val tvRule = v.findViewById<TextView>(R.id.tvRule)
        val llRoleLayout = v.findViewById<LinearLayout>(R.id.llRoleLayout)
        val tvSure = v.findViewById<ImageView>(R.id.tvSure)
        val ivBg = v.findViewById<ImageView>(R.id.ivBg)
        // Lets long rule text scroll inside its TextView.
        tvRule.movementMethod = ScrollingMovementMethod.getInstance()

        ivChangeRole = v.findViewById(R.id.ivChangeRole)
        tvRole = v.findViewById(R.id.tvRole)

        val rvBenefit = v.findViewById<RecyclerView>(R.id.rvBenefit)
        rvBenefit.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
        val adapter = MeetingGiftBenefitAdapter()
        rvBenefit.adapter = adapter
        // With no gift set, the images, rules, benefits and both click handlers are all skipped;
        // only the close button and tracking remain.
        mMeetingGift?.let {
            it.popup_background?.loadImage(ivBg)
            mMeetingGift?.button_background?.loadImage(tvSure)
            tvRule.text = mMeetingGift?.rule
            adapter.setList(mMeetingGift?.description)
            // The handlers below test this value as captured here, not mMeetingGift.bind_game at
            // tap time.
            val isBindGame = setBindRoleView()

            // Taps closer together than 800 ms are ignored.
            llRoleLayout.setOnClickWithInterval(800) {
                if(goCallBack == null) return@setOnClickWithInterval

                if(isBindGame){
                    if(!isRequestRole){
                        isRequestRole = true
                        mGameViewModel.getGamePlatformList(serverId)
                    }
                }else{

                    // This popup stays open; the caller's onNotBound handles binding.
                    goNext = false
                    goCallBack?.onNotBound()
                }

            }
            // Status 2: show the confirm button greyed out and without a click action
            if (mMeetingGift?.status == 2) {
                // A saturation of 0 renders the button image in greyscale.
                val cm = ColorMatrix()
                cm.setSaturation(0f)
                tvSure.colorFilter = ColorMatrixColorFilter(cm)
            } else {
                tvSure.setOnClickListener {
                    if(!isBindGame){
                        ZHToastUtils.showLongFormat(getFragmentString(R.string.txt_no_bind_please_bind))
                        return@setOnClickListener
                    }
                    if(goCallBack == null) return@setOnClickListener
                    val bind_game = mMeetingGift?.bind_game
                    val dlg = CommonButtonDlg()
                    dlg.setTitle(getFragmentString(R.string.txt_sure_receive))
                    // The role is inserted as "zone area role" separated by spaces, and
                    // Html.fromHtml lets the string resource carry markup.
                    val s = String.format(
                        getFragmentString(R.string.txt_sure_receive_content),
                        "${bind_game?.zone_name} ${bind_game?.area_name} ${bind_game?.role_name}"
                    )
                    dlg.setContent(Html.fromHtml(s))
                    dlg.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
                    dlg.setRightBtnTxt(getFragmentString(R.string.app_sure))
                    dlg.setLeftCallBack { dlg.dismiss() }
                    // Missing ids fall back to an empty string and world_id to 0. Both the
                    // confirmation and this popup are then dismissed, so onDismiss reports goNext
                    // as true.
                    dlg.setRightCallBack {
                        goCallBack?.onConfirm(
                            mMeetingGift?.id ?: "",
                            serverId,
                            bind_game?.role_id ?: "",
                            bind_game?.zone ?: "",
                            bind_game?.world_id ?: 0
                        )
                        dlg.dismiss()
                        dismiss()
                    }
                    // The confirmation can only be closed through its two buttons.
                    dlg.isCancelable = false
                    dlg.setCanceledOnTouchOutside(false)
                    dlg.show(childFragmentManager, "sureReceive")
                }
            }
        }
        ivClose.setOnClickListener {
           dismiss()
        }
        // A page visit is logged every time the views are built, with serverId in the JSON
        // properties.
        val page_name = EventPageProperties.welcomeGiftPopupName
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.welcomeGiftPopupId,
            page_name,
            EventResultProperties.successValue,
            "",
            ConversionEntityUtils.buildJsonString(
                "serverID" to serverId
            )
        )
    }

    /**
     * Reports Fragment visibility: added, not hidden and with an attached view.
     */
    override fun isShowing(): Boolean {
        return this.isVisible
    }

    /**
     * popId is ignored; this always dismisses the popup.
     */
    fun mDismiss(popId: String) {
        dismiss()
    }

    // Only shown while the current circle is the one this gift belongs to
    override fun mShow(context: Context, popId: IPopup) {
        // When the selected circle differs from serverId, the popup is skipped and the queue
        // listener is told at once with true. If the context is not a FragmentActivity, nothing is
        // shown and no listener is called.
        if(TextUtils.equals(GApp.lastSelectedCircleId,serverId))
        {
            if(context is FragmentActivity)
            {
                show(context.supportFragmentManager,popId.id)
            }
        }
        else
            mDismissListener?.invoke(popId, true)
    }

    /**
     * Set by the popup queue through IPopupView and kept separate from mOnDismissListener.
     */
    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null

    /**
     * Both listeners run on every dismissal, whether it comes from close, confirm or any other
     * path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismissed(goNext)
        mDismissListener?.invoke(popupId, goNext)
    }

    interface CallBack {
        fun onNotBound()
        /**
         * Receives the gift id, this popup's serverId and the bound role's fields, with the
         * defaults applied at the call site.
         */
        fun onConfirm(gift_id:String, server_id: String, role_id:String, zone:String, world_id:Int)
    }

    interface OnDismissListener {
        fun onDismissed(goNext: Boolean)
    }

    fun setGoCallBack(callBack: CallBack?) {
        goCallBack = callBack
    }

    fun setMeetingGift(meetingGift: MeetingGift?) {
        mMeetingGift = meetingGift
    }

    fun setServerId(serverId: String) {
        this.serverId = serverId
    }

    fun setOnDismissListener(mOnDismissListener: OnDismissListener?) {
        this.mOnDismissListener = mOnDismissListener
    }

    /**
     * This queue listener is kept separate from the OnDismissListener overload above, and
     * onDismiss invokes both.
     */
    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        mDismissListener = listener
    }
}
