/*
 * Presents a highlight guide around a target view as the circle tab welfare-guide popup.
 * createView builds the guide with a dashed highlight plus a bind/skip component and must run
 * before showing. Bind and skip each call the caller's callback, notify the popup manager's
 * dismiss listener and close the guide.
 */
package com.galrodex.zaldador.widget.popManager

import android.app.Activity
import android.content.Context
import android.view.View
import com.galrodex.zaldador.compent.WelfareDashedComponent
import com.galrodex.zaldador.compent.WelfareOperateComponent
import com.galrodex.zaldador.guideview.DimenUtil
import com.galrodex.zaldador.guideview.Guide
import com.galrodex.zaldador.guideview.GuideBuilder

class GuideView(
    private val targetView: View
) : IPopupView {
    var guide: Guide? = null
        private set
    /**
     * Fixed to WelfareGuide, and this id is what the dismiss listener receives.
     */
    override val popupId: IPopup = CircleTabPopup.WelfareGuide
    var dismissListener: ((IPopup, Boolean) -> Unit)? = null
        private set

    fun createView(
        bindRoleListener: (() -> Unit)?,
        skipBindListener: (() -> Unit)?,
        onShowListener: (() -> Unit)?,
        eventRectListener: Guide.EventRectListener,
        leftLocation: Int?
    ): GuideView {
        val builder = GuideBuilder()
        builder.setTargetView(targetView)
            .setAlpha(150)
            .setHighlightCorner(DimenUtil.dp2px(targetView.context, 12f))
            .setHighlightPadding(0).setOutsideTouchable(false)
            .setOverlayTarget(false)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
                onShowListener?.invoke()
            }

            override fun onDismiss() {
                eventRectListener.onDismiss()
            }
        })
        builder.addComponent(WelfareDashedComponent())
        val welfareComponent = WelfareOperateComponent()
        welfareComponent.setOnBindClick {
            bindRoleListener?.invoke()
            // Notifies the manager with flag true before closing the guide, and skip does the
            // same.
            dismissListener?.invoke(popupId, true)
            guide?.dismiss()
        }
        welfareComponent.setOnSkipClick {
            skipBindListener?.invoke()
            dismissListener?.invoke(popupId, true)
            guide?.dismiss()
        }
        builder.addComponent(welfareComponent)
        // Until createView runs, guide stays null, so isShowing returns false and mShow shows
        // nothing.
        guide = builder.createGuide()
        leftLocation?.let {
            guide?.setLeftLocation(leftLocation)
        }
        guide?.setEventRectListener(targetView, object : Guide.EventRectListener {
            override fun onDismiss() {
                eventRectListener.onDismiss()
            }

            override fun onClick() {
                // A tap on the highlighted rect closes the guide without calling dismissListener,
                // unlike bind and skip.
                eventRectListener.onClick()
                guide?.dismiss()
            }
        })
        return this
    }

    override fun isShowing(): Boolean {
        return guide?.isShowing() == true
    }

    /**
     * Delegates to the interface default, which returns true.
     */
    override fun blockNextPopup(): Boolean {
        return super.blockNextPopup()
    }

    override fun mShow(context: Context, popId: IPopup) {
        // Non-Activity contexts are ignored, so nothing shows from an application context.
        if (context is Activity) {
            guide?.show(context)
        }
    }

    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        dismissListener = listener
    }
}
