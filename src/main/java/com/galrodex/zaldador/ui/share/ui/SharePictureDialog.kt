/*
 * A dialog that previews one image from a URL and offers four actions: share to WeChat friends,
 * share to WeChat moments, share to QQ, or save to the device. newInstance stores the URL in the
 * arguments. initView records a page visit, builds a UMImage and sizes and loads the preview when
 * the URL is not blank. onViewCreated clears the parent's background and wires the buttons. Every
 * button records a click event through tdShare with its own label. The three share buttons go
 * through shareThird, which checks that the target app is installed, hands the UMImage to
 * ShareUtil and then closes the dialog.
 */
package com.galrodex.zaldador.ui.share.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.FragmentSharePictureDialogBinding
import com.galrodex.zaldador.ext.dismissFragmentLoading
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getScaledHeightByUrl
import com.galrodex.zaldador.ext.isQqInstalled
import com.galrodex.zaldador.ext.isWeChatInstalled
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.showFragmentLoading
import com.galrodex.zaldador.util.SavePictureUtils
import com.galrodex.zaldador.util.ShareUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.zaldador.R
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class SharePictureDialog : BaseDialogFragment() {
    private lateinit var mDataBinding: FragmentSharePictureDialogBinding
    /**
     * Null or blank means that no preview is shown and that there is no image to share or save.
     */
    private var mImageUrl: String?= null
    /**
     * Stays null for a blank URL; shareThird then shares nothing but still dismisses.
     */
    private var mUmImage: UMImage? = null

    private fun setClickListener() {
        mDataBinding.tvCancel.setOnClickListener { dismiss() }
        mDataBinding.tvShareWechatFriend.setOnClickListener {
            // tdShare runs after shareThird returns, so the click is tracked even when the app is
            // missing and nothing is shared.
            shareThird(SHARE_MEDIA.WEIXIN)
            tdShare(getFragmentString(R.string.wechat_friend))
        }
        mDataBinding.tvShareWechatCircle.setOnClickListener {
            shareThird(SHARE_MEDIA.WEIXIN_CIRCLE)
            tdShare(getFragmentString(R.string.wechat_circle))
        }
        mDataBinding.tvShareQq.setOnClickListener {
            shareThird(SHARE_MEDIA.QQ)
            tdShare(getFragmentString(R.string.qq_friend))
        }
        mDataBinding.tvShareSavePicture.setOnClickListener {
            tdShare(getFragmentString(R.string.save_picture))
            // The loading indicator stays until savePicture's callback runs; unlike the share
            // buttons, this action leaves the dialog open.
            showFragmentLoading("保存中")
            SavePictureUtils.savePicture(context, mImageUrl, mDataBinding.tvShareSavePicture) {
                dismissFragmentLoading()
            }
        }
    }

    private fun shareThird(platform: SHARE_MEDIA) {
        // Identity comparison works here because each enum constant is a single instance.
        if (platform === SHARE_MEDIA.WEIXIN || platform === SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isWeChatInstalled()) {
                ZHToastUtils.showLongResId(R.string.wechat_not_installed)
                // Returning skips both sharing and dismiss, so the dialog stays open and the user
                // can pick another option.
                return
            }
            ZHToastUtils.showLongResId(R.string.wait_open_wechat)
        }
        // QQ and QZONE share this install check and toast.
        if (platform === SHARE_MEDIA.QZONE || platform === SHARE_MEDIA.QQ) {
            if (!isQqInstalled()) {
                ZHToastUtils.showLongResId(R.string.qq_not_installed)
                return
            }
            ZHToastUtils.showLongResId(R.string.wait_open_qq)
        }
        mUmImage?.let { ShareUtil.shareImage(activity, it, platform) }
        // Closes the dialog even when mUmImage was null and nothing was shared.
        dismiss()
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mDataBinding = FragmentSharePictureDialogBinding.inflate(inflater, container, false)
        return mDataBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        ThinkingDataUtils.trackPageVisit("", EventPageProperties.shareLongImagePageName, EventPageProperties.shareLongImagePageId, EventResultProperties.successValue, "")
        // Bundle.getString with a default also returns "" when a null was stored, so a null imgUrl
        // ends up blank here.
        mImageUrl = arguments?.getString(SHARE_IMAGE_URL, "")
        mUmImage = if (!mImageUrl.isNullOrBlank()) {
            UMImage(requireContext(), mImageUrl);
        } else {
            null
        }
        if (!mImageUrl.isNullOrBlank()) {
            mDataBinding.ivSharePicture.apply {
                val layoutParams = this.layoutParams
                // The width passed in is the screen width minus 76dp; on a 1080px screen at
                // density 3 this is 1080 − 228 = 852px, and the returned height is applied before
                // the image loads.
                val targetHeight = getScaledHeightByUrl(mImageUrl, scaleWidthInPx = ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(76F))
                layoutParams.height = targetHeight
                setLayoutParams(layoutParams)
            }
            loadImage(mImageUrl, mDataBinding.ivSharePicture)
        }
    }

    private fun tdShare(shareType: String) {
        val pageId = EventPageProperties.shareLongImagePageId
        val pageName = EventPageProperties.shareLongImagePageName
        // The share label goes into the event as a JSON string under the key "shareType",
        // alongside the long-image page name and id.
        ThinkingDataUtils.trackPageClick("", pageName, pageId, EventContentProperties.eventLabel556, EventContentProperties.eventId556, null, null,EventResultProperties.successValue, ConversionEntityUtils.buildJsonString("shareType" to shareType))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        setClickListener()
    }

    companion object {
        private const val SHARE_IMAGE_URL = "SHARE_IMAGE_URL"

        fun newInstance(imgUrl: String?): SharePictureDialog {
            val sharePictureDialog = SharePictureDialog()
            val bundle = Bundle()
            bundle.putString(SHARE_IMAGE_URL, imgUrl)
            sharePictureDialog.arguments = bundle
            return sharePictureDialog
        }
    }
}
