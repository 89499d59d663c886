/*
 * Shows the pull-new invitation popup to a guest. It loads a background, gift image and inviter
 * avatar, and fills the gift name, prices, an invite headline and the invite code from a
 * PullNewActivity. It then logs a page visit, and a tap on the click area runs the callback and
 * logs event 1116. As in PullNewAlreadyDlg, setData must come before initViews, and the popup
 * manager shows the dialog through mShow and learns of dismissals under CircleTabPopup.PullNew.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadCutBackground
import com.galrodex.zaldador.ext.loadGiftImage
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.mvvm.im.BaseDialogFragment

class PullNewGuestDlg : BaseDialogFragment(), IPopupView {

    /**
     * Null until setData runs. With no data the image loaders receive null sources and the prices
     * fall back to "0".
     */
    private var mData: PullNewActivity? = null

    private var btnClickCallback: (() -> Unit)? = null
    override val popupId: IPopup = CircleTabPopup.PullNew
    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dlg_pull_new_guest
    }

    override fun initViews(v: View) {
        setCanceledOnTouchOutside(false)
        v.apply {
            val ivBg: ImageView = findViewById(R.id.iv_bg_main)
            loadCutBackground(mData?.asset?.cutBackground, ivBg, R.drawable.bg_trans, R.drawable.bg_trans)
            val ivGift: ImageView = findViewById(R.id.iv_gift)
            loadGiftImage(mData?.gift?.image, ivGift)
            val ivAvatar: ImageView = findViewById(R.id.iv_avatar)
            loadAvatar(mData?.user?.avatar, ivAvatar)
            val tvName: TextView = findViewById(R.id.tv_gift_name)
            tvName.text = mData?.gift?.name
            val tvNow: TextView = findViewById(R.id.tv_price_now)
            tvNow.text = mData?.gift?.currentPrice ?: "0"
            val tvOrigin: TextView = findViewById(R.id.tv_price_origin)
            tvOrigin.text = mData?.gift?.originPrice ?: "0"
            // Declared nullable and set with a safe call, so a layout without tv_title is
            // tolerated. The other lookups use non-null types and would throw if their id were
            // missing.
            val tvTitle: TextView? = findViewById(R.id.tv_title)
            tvTitle?.text = getString(R.string.pull_new_invite_to_cut, mData?.user?.nickname)
            val tvCode: TextView = findViewById(R.id.tv_inviter_code)
            // Both texts are built with Fragment.getString format arguments, and a null nickname
            // or invite code is passed straight into the format.
            tvCode.text = getString(R.string.pull_new_invite_code, mData?.inviteCode)
            val vClick: View = findViewById(R.id.v_click_stub)

            // This view, not a button, takes the action tap. The callback runs before tracking,
            // the dialog stays open, and activityId is read at click time.
            vClick.setOnClickListener {
                btnClickCallback?.invoke()
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.groupInvitePopupName,
                    pageId = EventPageProperties.groupInvitePopupId,
                    contentName = EventContentProperties.eventLabel1116,
                    contentType = EventContentProperties.eventId1116,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "activityID" to mData?.activityId
                    )
                )
            }
            val ivClose: ImageView = findViewById(R.id.iv_close)
            ivClose.setOnClickListener {
                dismiss()
            }

            // The page id and name are fixed here, unlike PullNewAlreadyDlg, where the user status
            // selects the event.
            ThinkingDataUtils.trackPageVisit(
                "",
                EventPageProperties.groupInvitePopupName,
                EventPageProperties.groupInvitePopupId,
                EventResultProperties.successValue,
                ""
            )
        }
    }

    fun setData(pullNewData: PullNewActivity) {
        mData = pullNewData
    }

    /**
     * Fragment.isVisible is false until the fragment is added and its view is attached.
     */
    override fun isShowing(): Boolean {
        return isVisible
    }

    fun mDismiss(popId: String) {
        dismiss()
    }

    override fun mShow(
        context: Context,
        popup: IPopup
    ) {
        // A Context that is not a FragmentActivity is ignored and the dialog stays unshown. The
        // popup id serves as the fragment tag.
        if (context is FragmentActivity) {
            show(context.supportFragmentManager, popup.id)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path and always reports true with the fixed PullNew popupId.
        mDismissListener?.invoke(popupId,true)
    }

    fun getBtnClickCallback(): (() -> Unit)? {
        return btnClickCallback
    }

    fun setBtnClickCallback(value: (() -> Unit)?) {
        btnClickCallback = value
    }

    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        mDismissListener = listener
    }
}
