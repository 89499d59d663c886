/*
 * Glide target that receives a downloaded promotion image file. It shows the server operation
 * promotion dialog only if the promotion still belongs to the server selected on the home screen.
 */
package com.galrodex.zaldador.ui.circle.newui

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.mvvm.util.DkLogUtils
import java.io.File
import kotlin.jvm.internal.Ref

class OfficialRecommendPromotionTarget(
    private val promotion: ServerOperationPromotion,
    private val fragment: OfficialRecommendFragment,
    private val flag: Ref.BooleanRef
) : CustomTarget<File>() {
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        DkLogUtils.i("showPop serverOperationPromotion -> load img onResourceReady isSameServer = ${promotion.serverId == CacheUtil.getHomeSelectServerId()}")
        // The check runs when the load completes, so a mismatch with the current home selection
        // drops the popup silently.
        if (promotion.serverId == CacheUtil.getHomeSelectServerId()) {
            fragment.showServerOperationPremotionDialog(
                promotion, flag.element
            )
        }
    }
}
