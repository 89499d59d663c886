/*
 * Shows a server operation promotion as a dimmed dialog fragment that takes part in a popup queue
 * through IPopupView. newInstance stores the promotion in the arguments, and a lazy property reads
 * it back. mShow shows the dialog only when the promotion's server id matches
 * GApp.mCurrentServerId; otherwise it reports straight back through the dismiss listener.
 * initViews sizes the image to fit the screen, loads it with Glide, and routes a tap on it by
 * url_type to a web page, a dynamic post or a common link. Each dismissal reports popupId to the
 * registered listener with delayTime true.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHScreenUtils

class ServiceOperateDialog : BaseDialogNotFullScreenFragment(), IPopupView {
    override fun getLayoutId(): Int = R.layout.fragment_service_operate

    override val popupId: IPopup = CircleTabPopup.ServiceOperate

    override fun isShowing(): Boolean {
        return isVisible
    }

    fun mDismiss(popId: String) {
        dismiss()
    }

    override fun mShow(context: Context, popId: IPopup) {
        // Only show when the promotion belongs to the current server
        if (!TextUtils.equals(GApp.mCurrentServerId, mServerOperationPromotion?.serverId)) {
            // On a mismatch the dialog is never shown, so the listener is told here that this
            // popup is finished, using the id passed in.
            mDismissListener?.invoke(popId, true)
            return
        }
        if (context is FragmentActivity) {
            // The fragment tag is the popup id. A context that is not a FragmentActivity leaves
            // the dialog unshown and the listener uncalled.
            this.show(context.supportFragmentManager, popId.id)
        }
    }

    private var mDismissListener: ((IPopup, delayTime: Boolean) -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the class's own popupId rather than the id given to mShow, and does so on every
        // close path below.
        mDismissListener?.invoke(popupId, true)
    }

    override fun setOnDismissListener(onDismiss: ((IPopup, delayTime: Boolean) -> Unit)?) {
        mDismissListener = onDismiss
    }

    override fun initViews(v: View?) {
        val id = mServerOperationPromotion?.serverId
        ThinkingDataUtils.trackPopupView(id, mServerOperationPromotion?.op_id)
        // v is dereferenced with !!, so initViews needs a non-null root view.
        val ivOpImage = v!!.findViewById<ImageView>(R.id.ivOpImage)
        val ivClose = v.findViewById<ImageView>(R.id.ivClose)
        mServerOperationPromotion?.let { bean ->
            bean.image?.let { url ->
                val imageSize = parseSizeFromUrl(url, defaultWidth = 200, defaultHeight = 200)
                val originalHeight = imageSize[1] // 图片原始高度
                val screenHeight = ZHScreenUtils.getScreenHeight()
                val leavingHeight =
                    ZHScreenUtils.dpToPx(146f) + ZHScreenUtils.getStatusBarHeight()
                val maxImageHeight = screenHeight - leavingHeight // 最大显示的图片高度
                // Caps the image height at the free screen space. For example, a 2400 px screen
                // with 146 dp at density 3 (438 px) and a 72 px status bar gives a cap of 1890. A
                // 2000 px image then shows at 1890, while a 1200 px image keeps 1200.
                val dialogMaxHeight = if (originalHeight > maxImageHeight) maxImageHeight else originalHeight
                LogUtils.i("ServiceOperateDialog screenHeight = $screenHeight  maxImageHeight = $maxImageHeight  imageHeight = $originalHeight")

                val layoutParams = ivOpImage.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = dialogMaxHeight
                ivOpImage.layoutParams = layoutParams

                // Without a context the image is not loaded, but the height above is still
                // applied.
                context?.let { mContext ->
                    Glide.with(mContext)
                        .load(url)
                        .placeholder(null)
                        .into(ivOpImage)
                }
            }
        }
        ivOpImage?.setOnClickListener {
            ThinkingDataUtils.trackPopupClick(
                mServerOperationPromotion?.serverId,
                mServerOperationPromotion?.op_id
            )
            // Types 1 and 2, and any other non-null type that has a url, open a web page with the
            // type passed through. A null url_type or a null url in those branches opens nothing.
            when (mServerOperationPromotion?.url_type) {
                1 ->  mServerOperationPromotion?.url?.let { url ->
                    openWebPage(url = url, type = 1)
                }
                2 -> mServerOperationPromotion?.url?.let { url ->
                    openWebPage(url = url, type = 2)
                }
                // Type 3 checks the link asynchronously in lifecycleScope. Only onSuccess opens
                // the dynamic, using the returned long essay url and media type. The early return
                // keeps the dialog open until then.
                3 -> mServerOperationPromotion?.url?.let { url ->
                    // 透传动态
                    checkActivityType(url, lifecycleScope, object : DataCallBack<CheckLinkBean> {
                        override fun onSuccess(data: CheckLinkBean) {
                            openDynamic(dynamicId = url, longEssayUrl = data.new_long_essay_url, mediaType = data.media_type)
                            dismiss()
                        }
                    })
                    return@setOnClickListener
                }
                5 -> {
                    openCommonLinkWithDefaults(mServerOperationPromotion?.url)
                }
                else -> {
                    mServerOperationPromotion?.url?.let { url ->
                        mServerOperationPromotion?.url_type?.let { urlType ->
                            openWebPage(
                                url = url, type = urlType
                            )
                        }
                    }
                }
            }
            // Dismisses right after dispatch; type 3 with a url instead dismisses once its link
            // check succeeds.
            dismiss()
        }

        ivClose?.setOnClickListener {
            dismiss()
        }

        v.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Read lazily on first use, which in the normal flow is mShow before showing. A dialog built
     * without arguments sees null and shows only if GApp.mCurrentServerId is also null.
     */
    private val mServerOperationPromotion: ServerOperationPromotion? by lazy {
        arguments?.getParcelable(ARG_OPERATION_PROMOTION)
    }

    init {
        setDimamount(0.75f)
    }

    companion object {
        private const val ARG_OPERATION_PROMOTION = "operationPromotion"
        fun newInstance(
            operationPromotion: ServerOperationPromotion?
        ): ServiceOperateDialog {
            val fragment = ServiceOperateDialog()
            val args = Bundle()
            args.putParcelable(ARG_OPERATION_PROMOTION, operationPromotion)
            fragment.arguments = args
            return fragment
        }
    }
}
