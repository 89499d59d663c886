/*
 * Glide target that builds the today-topic dialog only once the promotion's image file has loaded.
 * When the promotion has an op_id, it records a show time for that id and sets up the dialog. It
 * wires the go-chat button to tracking and to the fragment's chat entry. It then passes the dialog
 * to the shared view model as the discover tab's today-topic popup instead of showing it itself.
 */
package com.galrodex.zaldador.ui.discover

import android.graphics.drawable.Drawable
import android.view.Gravity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.TodayRecommendTopicDlg
import com.galrodex.zaldador.widget.popManager.DiscoverPopup
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.mvvm.util.DkLogUtils
import java.io.File

class TodayTopicImageTarget(
    private val promotion: ServerOperationPromotion,
    private val fragment: SquareDynamicListFragment
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        DkLogUtils.i("showPop showTodayTopicDialog -> load img onResourceReady TodayTopic op.op_id = ${promotion.op_id}")
        // Without an op_id nothing happens: no dialog is built, no time is saved and no popup is
        // queued.
        promotion.op_id?.let { id ->
            val dlg = TodayRecommendTopicDlg.newInstance(promotion)
            // The time is saved as soon as the image loads, not at the moment the popup is
            // actually shown.
            CacheUtil.saveDiscoverOperationDialogTime(id)
            dlg.setGravity(Gravity.CENTER)
            dlg.setTitle(promotion.topic)
            dlg.setDdiscussNum(promotion.total_participate)
            dlg.setDialogClickListener(object : TodayRecommendTopicDlg.DialogClickListener {
                override fun onGoChatClick() {
                    ThinkingDataUtils.trackPageClick(
                        null,
                        fragment.pageName,
                        fragment.pageID,
                        EventContentProperties.eventLabel131,
                        EventContentProperties.eventId131,
                        null,
                        null,
                        null,
                        ConversionEntityUtils.buildJsonString(
                            "subjectID" to promotion.topic_id
                        )
                    )
                    fragment.todayTopicGoChat(
                        ServerTopicBean(
                            promotion.topic_id,
                            promotion.topic?.substringAfter("#", "")
                                .let { if (promotion.topic?.contains("#") == true) it else null },
                            "",
                            null,
                            null
                        )
                    )
                    // Only the go-chat path dismisses the dialog here, after the click has been
                    // tracked and the chat has been opened.
                    dlg.dismiss()
                }

                // Cancel adds no tracking or navigation of its own.
                override fun onCancelClick() {

                }

            })
            fragment.sharedViewModel.activateDiscoverTabPopup(
                DiscoverPopup.TodayRecommendTopic,
                dlg
            )
        }
    }

    /**
     * The target holds no view or drawable, so clearing needs no cleanup.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
