/*
 * Acts as a Glide target that receives a downloaded promotion image file and then shows the server
 * promotion dialog. Because the download finishes asynchronously, the selected home server may
 * have changed by then. The dialog is shown only if the promotion's server is still selected. The
 * shown flag is passed as a shared Ref, so the value given to the dialog is the one current when
 * the image arrives.
 */
package com.galrodex.zaldador.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.mvvm.util.DkLogUtils
import java.io.File
import kotlin.jvm.internal.Ref

class PromotionImageTarget(
    private val serverOperationPromotion: ServerOperationPromotion,
    private val fragment: ServerHomeFragment,
    private val isShownServerOperationPromotionDialog: Ref.BooleanRef,
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        DkLogUtils.i("showPop serverOperationPromotion -> load img onResourceReady isSameServer = ${serverOperationPromotion.serverId == CacheUtil.getHomeSelectServerId()}")
        // Example: if a promotion for server A finishes loading after the user has switched to
        // server B, nothing is shown.
        if (serverOperationPromotion.serverId == CacheUtil.getHomeSelectServerId()) {
            fragment.showServerOperationPremotionDialog(
                serverOperationPromotion,
                isShownServerOperationPromotionDialog.element,
            )
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
