/*
 * Shows a promotion image dialog for a server operation, sized like the lottery dialog, and
 * records analytics. Opening the view logs a page visit with the previous page data. Tapping the
 * image logs a click with the selected server id, then runs mJumpOtherPage, opens the promotion
 * URL and dismisses. Tapping the close icon or the root view only dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHScreenUtils

class OpenMbtiDialog(private var mServerOperationPromotion: ServerOperationPromotion?,private var mPreviousPageData: String? = "") :
    BaseDialogNotFullScreenFragment() {

    init {
        setDimamount(0.75f)
    }

    /**
     * No-argument form needed when Android recreates the fragment; the promotion is then null, so
     * no image is sized or loaded.
     */
    constructor() : this(null)

    //监听外部取消弹窗
    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dlg_open_mbti
    }

    override fun initViews(v: View?) {
        val ivOpImage: ImageView = v!!.findViewById(R.id.ivOpImage)
        val ivClose: ImageView? = v.findViewById(R.id.ivClose)

        // Height is capped at screen height minus 146 dp and the status bar, the same rule as the
        // lottery dialog.
        mServerOperationPromotion?.let {
            val imageUrl = it.image
            imageUrl?.let { url ->
                val imageHeight = url.parseSizeFromUrl(200, 200)[1]
                val screenHeight = ZHScreenUtils.getScreenHeight()
                val maxImageHeight =
                    screenHeight - ZHScreenUtils.dpToPx(146f) - ZHScreenUtils.getStatusBarHeight()
                LogUtils.i("OpenMbtiDialog screenHeight = $screenHeight  maxImageHeight = $maxImageHeight  imageHeight = $imageHeight")
                // The cast requires the image's parent to be a LinearLayout, or it throws.
                val layoutParams = ivOpImage.layoutParams as LinearLayout.LayoutParams
                layoutParams.height =
                    if (imageHeight > maxImageHeight) maxImageHeight else imageHeight
                ivOpImage.layoutParams = layoutParams
                context?.let { con ->
                    Glide.with(con)
                        .load(url)
                        .placeholder(null)
                        .into(ivOpImage)
                }
            }
        }

        //上报埋点：曝光
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.identityUnlockPopupName,
            EventPageProperties.identityUnlockPopupId,
            EventResultProperties.successValue,
            mPreviousPageData
        )
        ivOpImage?.setOnClickListener {
            //上报埋点：点击
            ThinkingDataUtils.trackPageClick(
                "",
                EventPageProperties.identityUnlockPopupName,
                EventPageProperties.identityUnlockPopupId,
                EventContentProperties.eventLabel132,
                EventContentProperties.eventId132,
                null,
                null,
                null,
                ConversionEntityUtils.buildJsonString(
                    "serverID" to CacheUtil.getHomeSelectServerId()
                )
            )

            // The callback runs before the link opens and before the dismiss, with true as its
            // only argument.
            mJumpOtherPage?.invoke(true)
            openCommonLinkWithDefaults(mServerOperationPromotion?.url)
            dismiss()
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        // The root view covers the whole dialog, so a tap outside the image or icon closes it
        // without logging a click.
        v.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Set from outside after construction; it is not restored when the fragment is recreated, so
     * it is null then.
     */
    var mJumpOtherPage: ((Boolean) -> Unit)? = null
}
