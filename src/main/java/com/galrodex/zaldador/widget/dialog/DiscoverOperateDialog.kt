/*
 * Shows a promotion image popup sized to fit the screen, tracks a page visit on setup and a click
 * on the image, then opens the promotion's link and closes. newInstance puts the promotion into
 * the arguments, and initViews reads it back lazily. A popup manager drives it through IPopupView:
 * mShow shows it with the popup id as tag, and onDismiss reports to the listener given to
 * setOnDismissListener.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popManager.DiscoverPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHScreenUtils

class DiscoverOperateDialog : BaseDialogNotFullScreenFragment(), IPopupView {
    companion object {
        private const val ARG_OPERATION_PROMOTION = "operationPromotion"
        /**
         * A null promotion is accepted and stored as is; initViews then skips the image, while a
         * tap still tracks a null op_id and passes a null url.
         */
        fun newInstance(
            operationPromotion: ServerOperationPromotion?
        ): DiscoverOperateDialog {
            return DiscoverOperateDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_OPERATION_PROMOTION, operationPromotion)
                }
            }
        }
    }

    override val popupId: IPopup = DiscoverPopup.DiscoverOperate
    /**
     * Read from the arguments once, on first access; null when the argument is missing or was
     * stored as null.
     */
    private val mServerOperationPromotion by lazy {
        @Suppress("DEPRECATION") arguments?.getParcelable<ServerOperationPromotion>(
            ARG_OPERATION_PROMOTION
        )
    }
    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null

    init {
        setDimamount(0.75f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_discover_operate
    }

    override fun initViews(v: View?) {
        val ivOpImage = v!!.findViewById<ImageView>(R.id.ivOpImage)
        val ivClose = v.findViewById<ImageView>(R.id.ivClose)
        mServerOperationPromotion?.let { opPromotion ->
            opPromotion.image?.also { bgUrl ->
                val imageHeight = bgUrl.parseSizeFromUrl(200, 200)[1]
                // Worked example: with a screen height of 2400, 146dp at density 3 giving 438 and
                // a status bar of 90, maxImageHeight is 1872.
                val screenHeight = ZHScreenUtils.getScreenHeight()
                // Limit the image so the dialog still fits on the screen
                val maxImageHeight =
                    screenHeight - ZHScreenUtils.dpToPx(146f) - ZHScreenUtils.getStatusBarHeight()
                LogUtils.i("OpenMbtiDialog screenHeight = $screenHeight  maxImageHeight = $maxImageHeight  imageHeight = $imageHeight")
                val lp: LinearLayout.LayoutParams = ivOpImage.layoutParams as LinearLayout.LayoutParams
                // Caps the height at maxImageHeight: an image height of 2000 becomes 1872, while
                // 600 stays 600.
                lp.height =
                    if (imageHeight > maxImageHeight) maxImageHeight else imageHeight
                ivOpImage.layoutParams = lp
                context?.let {
                    Glide.with(it).load(bgUrl).placeholder(null).into(ivOpImage)
                }
            }
        }
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.discoverPageName,
            EventPageProperties.discoverPageId,
            EventResultProperties.successValue,
            ""
        )
        ivOpImage?.setOnClickListener {
            ThinkingDataUtils.trackPageClick(
                "",
                EventPageProperties.discoverPageName,
                EventPageProperties.discoverPageId,
                EventContentProperties.eventLabel135,
                EventContentProperties.eventId135,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "pushID" to mServerOperationPromotion?.op_id
                )
            )
            // The click is tracked before the link opens, and the dialog closes only after the
            // open call returns.
            openCommonLinkWithDefaults(mServerOperationPromotion?.url)
            dismiss()
        }
        ivClose?.setOnClickListener { dismiss() }
        // Taps on the root view outside the image also close the dialog; the image and the close
        // button have their own listeners, so taps on them run those instead.
        v.setOnClickListener { dismiss() }
    }

    override fun isShowing(): Boolean {
        return isVisible
    }

    fun mDismiss(popId: String) {
        dismiss()
    }

    override fun mShow(context: Context, popId: IPopup) {
        // For any other Context type nothing happens, so the dialog is never shown and no dismiss
        // callback follows.
        if (context is FragmentActivity) {
            show(context.supportFragmentManager, popId.id)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Always passes true as the second argument, however the dialog was closed.
        mDismissListener?.invoke(popupId, true)
    }

    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        mDismissListener = listener
    }
}
