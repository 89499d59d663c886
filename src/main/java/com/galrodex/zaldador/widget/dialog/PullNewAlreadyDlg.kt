/*
 * Shows the pull-new popup for an already-invited user: it fills a title image, gift picture,
 * name, prices and a headline chosen by user status from a PullNewActivity, then logs a page visit
 * and, on the enter button, a click event. Call setData before the views are built, because
 * initViews reads mData only when it runs. A popup manager drives the dialog through mShow,
 * isShowing and setOnDismissListener, and each dismissal is reported under CircleTabPopup.PullNew.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.loadSoonArriveBtn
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
import com.galrodex.model.bean.UserStatus
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

class PullNewAlreadyDlg : BaseDialogNotFullScreenFragment(), IPopupView {

    /**
     * Null until setData runs, and every read uses safe calls: with no data the prices show "0"
     * and the headline takes the non-group branch.
     */
    private var mData: PullNewActivity? = null

    private var btnClickCallback: (() -> Unit)? = null
    /**
     * Fixed for this dialog and handed back to the dismiss listener; PullNewGuestDlg uses the same
     * id.
     */
    override val popupId: IPopup = CircleTabPopup.PullNew
    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dlg_pull_new_already
    }

    override fun initViews(v: View) {
        setCanceledOnTouchOutside(false)
        v.apply {
            // The defaults cover the already-invited case with click event 1117. A group-invite
            // status switches only the click event, to 1118, and the page id and name end up the
            // same in both branches.
            var pageId = EventPageProperties.memberInGroupPopupId
            var pageName = EventPageProperties.memberInGroupPopupName
            // 点击位置Id
            var eventId = EventContentProperties.eventId1117
            var eventLabel = EventContentProperties.eventLabel1117
            if (mData?.userStatus == UserStatus.PULL_NEW_INVITE_USER_GROUP.status) {
                pageId = EventPageProperties.memberInGroupPopupId
                pageName = EventPageProperties.memberInGroupPopupName
                // 点击位置Id
                eventId = EventContentProperties.eventId1118
                eventLabel = EventContentProperties.eventLabel1118
            }
            val ivTitle: ImageView = findViewById(R.id.iv_title)
            loadSoonArriveBtn(mData?.asset?.soonArriveBtn, ivTitle, R.drawable.trans_bg, R.drawable.trans_bg)
            val ivGift: ImageView = findViewById(R.id.iv_gift)
            loadGiftImage(mData?.gift?.image, ivGift)
            val tvName: TextView = findViewById(R.id.tv_gift_name)
            tvName.text = mData?.gift?.name
            val tvNow: TextView = findViewById(R.id.tv_price_now)
            // A missing gift or price shows "0" instead of an empty field, while the name above is
            // set as it is and may be null.
            tvNow.text = mData?.gift?.currentPrice ?: "0"
            val tvOrigin: TextView = findViewById(R.id.tv_price_origin)
            tvOrigin.text = mData?.gift?.originPrice ?: "0"
            val tvTitle: TextView = findViewById(R.id.tv_title)
            // An exact match on the group-invite status gives a fixed string. Any other status,
            // including null data, gets the formatted text with the inviter's nickname.
            tvTitle.text = when (mData?.userStatus) {
                UserStatus.PULL_NEW_INVITE_USER_GROUP.status -> getFragmentString(R.string.pull_new_invite_group)
                else -> getFragmentStringFormatted(R.string.pull_new_invite_already, mData?.user?.nickname)
            }
            val tvEnter: TextView = findViewById(R.id.tv_enter)
            // The callback runs before tracking, and this button does not dismiss the dialog
            // itself. activityId is read at click time, so it reflects the most recent setData.
            tvEnter.setOnClickListener {
                btnClickCallback?.invoke()
                ThinkingDataUtils.trackPageClick(
                    pageName = pageName,
                    pageId = pageId,
                    contentName = eventLabel,
                    contentType = eventId,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "activityID" to mData?.activityId
                    )
                )
            }
            val ivClose: ImageView = findViewById(R.id.iv_close)
            ivClose.setOnClickListener {
                dismiss()
            }

            // Logs the same page id and name that the click event uses.
            ThinkingDataUtils.trackPageVisit(
                "",
                pageName,
                pageId,
                EventResultProperties.successValue,
                ""
            )
        }
    }

    fun setData(pullNewData: PullNewActivity) {
        mData = pullNewData
    }

    /**
     * Uses Fragment.isVisible, so it stays false until the fragment is added and its view is
     * attached.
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
        // Any other Context is ignored without notice and the dialog stays unshown. The popup id
        // becomes the fragment tag.
        if (context is FragmentActivity) {
            show(context.supportFragmentManager, popup.id)
        }
    }

    /**
     * Fires on every dismissal path, including the close button, and always reports true with this
     * dialog's popupId.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDismissListener?.invoke(popupId, true)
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
