/*
 * Base for guide steps that highlight a view through the guideview library and place a skip button
 * on the activity's decor view. show builds the guide from createBuilder, sends taps on the
 * highlight to clickComplete and the guide's dismissal to completeGuide, then adds the skip
 * button. Skipping sets the skipped flag before dismissing, so the dismissal path does not also
 * complete the step. onSkip runs last, after trackSkip and dismiss. By default a tap only
 * dismisses, and the step completes through the dismissal callback.
 */
package com.galrodex.zaldador.ui.guide.step

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.guideview.Guide
import com.galrodex.zaldador.guideview.GuideBuilder
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 高亮目标的引导步骤基类，右上角带跳过按钮
 *
 * 点击高亮区域走 [clickComplete]；引导关闭后走 [completeGuide]；跳过时先 [trackSkip] 再交给 onSkip
 */
abstract class BaseGuideViewWithSkipBtn : GuideFlowManager.StepViewProvider {
    /**
     * Cleared before the guide is dismissed, so a dismiss call made again from inside that
     * dismissal finds null.
     */
    private var guide: Guide? = null
    private var skipView: View? = null
    /**
     * Set on skip and never reset, so after a skip any later dismissal of this instance, even from
     * a new show, bypasses completeGuide.
     */
    private var skipped = false

    /** 构建引导 */
    abstract fun createBuilder(activity: Activity): GuideBuilder

    /** 点击高亮区域，默认关闭引导 */
    open fun clickComplete(onComplete: () -> Unit) {
        // The default ignores onComplete, because completion comes from onDismiss calling
        // completeGuide. An override that does not dismiss must call onComplete itself.
        dismiss()
    }

    /** 引导关闭（非跳过）后完成步骤 */
    open fun completeGuide(onComplete: () -> Unit) {
        onComplete()
    }

    /** 跳过上报 */
    open fun trackSkip(onSkip: () -> Unit) {}

    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        val builder = createBuilder(activity)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            // Also runs when the guide library dismisses on its own, so the skip button never
            // outlives the guide.
            override fun onDismiss() {
                removeSkipView()
                if (!skipped) {
                    completeGuide(onComplete)
                }
            }
        })
        val newGuide = builder.createGuide()
        newGuide.setEventRectListener(null, object : Guide.EventRectListener {
            override fun onClick() {
                clickComplete(onComplete)
            }
        })
        guide = newGuide
        newGuide.show(activity)
        // Order inside the click handler: the flag first, so onDismiss skips completeGuide, then
        // tracking, then dismiss, then onSkip.
        addSkipButton(activity) {
            skipped = true
            trackSkip(onSkip)
            dismiss()
            onSkip()
        }
    }

    override fun dismiss() {
        val current = guide
        guide = null
        current?.dismiss()
        removeSkipView()
    }

    private fun addSkipButton(activity: Activity, onClick: () -> Unit) {
        // If the window or its decor view is missing, no skip button is added and only the
        // highlight shows.
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val density = activity.resources.displayMetrics.density
        val skip = TextView(activity).apply {
            text = "跳过"
            textSize = 16f
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.capsule_dod_black)
            // Padding of 16 dp by 8 dp scaled by density; at density 3 that is 48 px by 24 px.
            setPadding((16 * density).toInt(), (8 * density).toInt(), (16 * density).toInt(), (8 * density).toInt())
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.END
                rightMargin = ZHScreenUtils.dpToPx(12f)
                // The top margin clears the status bar plus 4 dp, and the right margin keeps 12 dp
                // from the edge.
                topMargin = ZHScreenUtils.getStatusBarHeight() + ZHScreenUtils.dpToPx(4f)
            }
            setOnClickListener { onClick() }
        }
        decor.addView(skip)
        skipView = skip
    }

    private fun removeSkipView() {
        // Detaches from whatever parent holds the view. A second call does nothing because
        // skipView is then null.
        skipView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        skipView = null
    }
}
