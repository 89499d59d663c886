/*
 * Shows a festival promotional image in a dimmed, full-height dialog fragment and sends a tap on
 * it to a destination chosen by the floating window's url_type. initViews reports a page visit and
 * sizes the image from dimensions parsed out of its URL. The height is capped so a fixed vertical
 * margin and the status bar stay free, and Glide then loads the image. A tap on the image reports
 * a click event, opens a web page, a long-essay dynamic resolved through checkActivityType, or a
 * common link, and dismisses. The close button and a tap on the root view only dismiss.
 */
package com.galrodex.zaldador.widget.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.FloatingWindow
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * Both constructor arguments are kept in fields; previousPageReportData is forwarded to the visit
 * report and to the openers for types 1, 2, 3 and the default branch.
 */
class FestivalOperateDialog(floatingWindow: FloatingWindow? = null, previousPageReportData: String? = ""): BaseDialogNotFullScreenFragment() {
    var mPreviousPageReportData: String? = previousPageReportData
    private var floatingWindow: FloatingWindow? = null

    /**
     * Dim amount and MATCH_PARENT height are set on the base dialog at construction, so they are
     * in place before the dialog is shown.
     */
    init {
        this.floatingWindow = floatingWindow
        setDimamount(0.75f)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Reports the image click on the spring-festival bag popup page with event label and id 509;
     * the remaining arguments are null or empty.
     */
    private fun reportBlessingBagReceiveClick() {
        ThinkingDataUtils.trackPageClick(
            null,
            EventPageProperties.springFestivalBagPopupName,
            EventPageProperties.springFestivalBagPopupId,
            EventContentProperties.eventLabel509,
            EventContentProperties.eventId509,
            null,
            null,
            null,
            ""
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_festival_operate
    }

    override fun initViews(v: View?) {
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.springFestivalBagPopupName,
            EventPageProperties.springFestivalBagPopupId,
            EventResultProperties.successValue,
            mPreviousPageReportData,
            ""
        )
        // The inflated view must be non-null here; v!! throws otherwise.
        val ivOpImage = v!!.findViewById<ImageView>(R.id.ivOpImage)
        val ivClose = v.findViewById<ImageView>(R.id.ivClose)

        // If there is no window or no img, the image keeps its layout height and nothing is
        // loaded, but the click listeners below are still set.
        floatingWindow?.let {
            val img = it.img
            img?.let {
                // Index 1 of the parsed size array is used as the image height in pixels.
                val imgSize = parseSizeFromUrl(img, 200, 200)
                val imageHeight = imgSize[1]

                val screenHeight = ZHScreenUtils.getScreenHeight()
                val minVerticalMarginDp = 146F // 设置最小的上下边距（dp）

                // 计算最大可用高度
                val minVerticalMarginPx = ZHScreenUtils.dpToPx(minVerticalMarginDp)
                // Example: a 2400 px screen at density 3 gives a 438 px margin, and with a 72 px
                // status bar the cap is 1890; a 2000 px image is set to 1890 and a 1200 px image
                // keeps 1200.
                val maxImageHeight = screenHeight - minVerticalMarginPx - ZHScreenUtils.getStatusBarHeight()
                LogUtils.i("FestivalOperateDialog screenHeight = $screenHeight  maxImageHeight = $maxImageHeight  imageHeight = $imageHeight")

                // 获取当前的布局参数
                val layoutParams = ivOpImage.layoutParams

                // 动态设置高度（以像素为单位），不超过最大高度
                layoutParams.height = if(imageHeight > maxImageHeight) maxImageHeight else imageHeight

                // 应用新的布局参数
                ivOpImage.layoutParams = layoutParams

                // Glide is started only while the fragment has a context; with a null placeholder
                // nothing is shown until the image arrives.
                context?.let {
                    Glide.with(it)
                        .load(img)
                        .placeholder(null)
                        .into(ivOpImage)
                }
            }
        }


        ivOpImage?.setOnClickListener {
            reportBlessingBagReceiveClick()
            // A null url_type, from a missing window or field, goes to the else branch, which does
            // nothing when url is also null.
            when(floatingWindow?.url_type){
                1 -> { // 1.原生H5
                    floatingWindow?.url?.let { url -> openWebPage(url = url, type = 1,
                        previousPageData = mPreviousPageReportData) }
                }
                2 -> { // 2.轻应用
                    floatingWindow?.url?.let { url -> openWebPage(url = url, type = 2,
                        previousPageData = mPreviousPageReportData) }
                }
                // Type 3 resolves the link asynchronously in lifecycleScope and opens it only from
                // onSuccess, which then dismisses; the dialog stays until then.
                3 -> {// 3.长文
                    floatingWindow?.url?.let { url -> checkActivityType(url, lifecycleScope,
                        object : DataCallBack<CheckLinkBean> {
                            override fun onSuccess(data: CheckLinkBean) {
                                // The label is needed inside the anonymous callback because
                                // openDynamic is called on the dialog; null report data is passed
                                // as an empty string.
                                this@FestivalOperateDialog.openDynamic(
                                    url, previousPageData = mPreviousPageReportData ?: "",
                                    longEssayUrl = data.new_long_essay_url,
                                    mediaType = data.media_type
                                )
                                dismiss()
                            }

                        })
                        return@setOnClickListener
                    }
                }
                5->{
                    // Type 5 passes the dialog and a possibly null url, with no previous-page
                    // data.
                    openCommonLinkWithDefaults(this,floatingWindow?.url)
                }
                else -> {
                    floatingWindow?.url?.let { url ->
                        floatingWindow?.let {
                            // Unlisted types are passed through as they are, so url_type 4 opens a
                            // web page with type 4.
                            openWebPage(url = url, type = it.url_type, previousPageData = mPreviousPageReportData)
                        }
                    }
                }
            }

            // Runs for every branch but type 3 with a url, whether or not a page was opened.
            dismiss()
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        // Taps on the root outside the image and close button dismiss; those two views handle
        // their own clicks, so they do not reach this listener.
        v.setOnClickListener {
            dismiss()
        }

    }
}
