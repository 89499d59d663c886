/*
 * Builds a tutorial overlay on the activity's decor view: a full-screen mask frame holding bitmap
 * snapshots of the highlighted views at their window positions, content views placed relative to
 * the first highlight, overlay views placed by gravity, and an optional skip button. Callers chain
 * setters and add calls, then call show(); addHighlight captures its target at once, so
 * maskPadding must be set before it and the target must already be laid out. The mask consumes
 * every touch, and only ACTION_DOWN is acted on. playExitAnimation runs the exit animation, if
 * any, before tearDown removes the mask and clears all lists. The two top-level functions scale a
 * design size from a 375-wide layout to the screen width.
 */
package com.galrodex.zaldador.ui.guide.step.newUser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 高亮引导框
 */
@SuppressLint("ClickableViewAccessibility")
class GuideViewManager(private val activity: Activity) {
    /**
     * Shows a snapshot of the target rather than the live view, so later changes to the target are
     * not reflected until it is bound again.
     */
    class HighlightView(context: Context) : AppCompatImageView(context) {
        private var cornerRadius = 0f
        private var rect = RectF()

        /**
         * Returns a copy, so hit testing in handleTouch cannot alter the stored rect.
         */
        val bounds: RectF
            get() = RectF(rect)

        init {
            // FIT_XY stretches the unpadded snapshot over the padded box, so a nonzero padding
            // scales the image rather than adding a margin around it.
            scaleType = ImageView.ScaleType.FIT_XY
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        /**
         * Does nothing for a zero-sized or not-yet-laid-out target; the view then keeps an empty
         * rect, which contains no point, so taps never match it.
         */
        fun bindTarget(target: View, parentOffsetX: Int, parentOffsetY: Int, padding: Float, radius: Float) {
            if (target.width > 0 && target.height > 0) {
                // Padding is taken in dp; for example 4 at density 3 gives 12 px on each side.
                val pad = padding * resources.displayMetrics.density
                val bitmap = captureView(target) ?: return
                setImageBitmap(bitmap)

                val location = IntArray(2)
                // addHighlight passes zero offsets, treating window coordinates as mask
                // coordinates.
                target.getLocationInWindow(location)
                // Example: target at window x=100, width 200, pad 12 gives left 88 and width 224.
                val left = (location[0] - parentOffsetX - pad).toInt()
                val top = (location[1] - parentOffsetY - pad).toInt()
                val width = (target.width + pad * 2).toInt()
                val height = (target.height + pad * 2).toInt()

                // The same box is used for layout and for touch hit testing, so the two stay in
                // step.
                rect.set(left.toFloat(), top.toFloat(), (left + width).toFloat(), (top + height).toFloat())
                layoutParams = ViewGroup.MarginLayoutParams(width, height).apply {
                    leftMargin = left
                    topMargin = top
                }
                // Radius is used as pixels in onDraw, unlike padding, which is scaled by density.
                cornerRadius = radius
            }
        }

        // 将目标控件（含背景）绘制到位图中
        private fun captureView(view: View): Bitmap? {
            // Returns null unless the view has a size and has been laid out; bindTarget then
            // leaves the highlight unbound.
            if (view.width > 0 && view.height > 0 && view.isLaidOut) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.TRANSPARENT)
                val canvas = Canvas(bitmap)
                // The offscreen layer is restored in finally, so the canvas stays balanced even if
                // draw throws.
                val saveCount = canvas.saveLayer(0f, 0f, view.width.toFloat(), view.height.toFloat(), null)
                try {
                    view.draw(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
                return bitmap
            }
            return null
        }

        override fun onDraw(canvas: Canvas) {
            // With radius 0 no clip is applied and the snapshot draws as a plain rectangle.
            if (cornerRadius > 0f) {
                val path = Path()
                // The clip uses this view's own size, which is the padded box, not the target's
                // size.
                val area = RectF(0f, 0f, width.toFloat(), height.toFloat())
                path.addRoundRect(area, cornerRadius, cornerRadius, Path.Direction.CW)
                canvas.clipPath(path)
            }
            super.onDraw(canvas)
        }
    }
    /**
     * Exists only between show and tearDown; all later calls reach it through null-safe access.
     */
    private var maskView: MaskView? = null
    /**
     * Order matters: the first entry is the anchor for every content item.
     */
    private val highlightViews = mutableListOf<HighlightView>()
    private val contentItems = mutableListOf<ContentItem>()
    private val overlayItems = mutableListOf<OverlayItem>()
    private var exitAnimation: Animation? = null

    enum class ContentAnchor {
        ABOVE,
        BELOW,
        LEFT,
        RIGHT,
        CENTER
    }

    data class ContentItem(
        val view: View,
        val anchor: ContentAnchor,
        val offsetX: Int,
        val offsetY: Int
    )

    data class OverlayItem(
        val view: View,
        val gravity: Int,
        val marginTop: Int,
        val marginBottom: Int,
        val marginLeft: Int,
        val marginRight: Int
    )

    var maskColor: Int = Color.parseColor("#CC000000")
    /**
     * Read in dp when addHighlight runs, so changing it afterwards does not affect highlights
     * already added.
     */
    var maskPadding = 0F
    /**
     * Despite the name, this flag also closes the guide on taps outside the highlights unless
     * outsideTapBlocked is set.
     */
    var closeOnHighlightTap: Boolean = false
    /**
     * When true, outside taps are swallowed with no listener call and no closing.
     */
    var outsideTapBlocked : Boolean = false
    var enterAnimation: Animation? = null
    var highlightClickListener: ((View) -> Unit)? = null
    var outsideTouchListener: (() -> Unit)? = null
    // ===== 跳过按钮相关 =====
    private var showSkip = true
    private var skipText = "跳过"
    private var skipTextSize = 16f
    private var skipTextColor = Color.WHITE
    private var skipView: TextView? = null
    private var skipClickListener: (() -> Unit)? = null

    private var defaultTextSize = 28f
    private var defaultSpacing = 60f

    // ============================================================
    // 工具方法
    // ============================================================

    private fun measureView(view: View) {
        // A positive width or height is measured exactly; null params, 0, WRAP_CONTENT or
        // MATCH_PARENT fall back to UNSPECIFIED, so the view sizes to its content.
        val lp = view.layoutParams
        val wSpec = if (lp != null && lp.width > 0)
            View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val hSpec = if (lp != null && lp.height > 0)
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        view.measure(wSpec, hSpec)
    }


    /**
     * Needs the view to be measured first and uses only the first highlight; with none, the view
     * keeps whatever params it already had.
     */
    private fun layoutContent(item: ContentItem) {
        val view = item.view
        val target = highlightViews.firstOrNull()?.bounds ?: return

        val ox = item.offsetX
        val oy = item.offsetY

        val w = view.measuredWidth
        val h = view.measuredHeight

        val cx = target.centerX()
        val cy = target.centerY()

        val (x, y) = when (item.anchor) {

            // offsetX is an absolute x from the mask's left edge, not relative to the target;
            // offsetY moves the view further up. Example: target top 500, height 130, oy 10 gives
            // y 360.
            ContentAnchor.ABOVE -> {
                Pair(
                    ox,
                    (target.top - h - oy).toInt()
                )
            }

            ContentAnchor.BELOW -> {
                Pair(
                    ox,
                    (target.bottom + oy).toInt()
                )
            }

            // offsetX pushes the view further left of the target, and the view is vertically
            // centred on it.
            ContentAnchor.LEFT -> {
                Pair(
                    (target.left - w - ox).toInt(),
                    (cy - h / 2 + oy).toInt()
                )
            }

            ContentAnchor.RIGHT -> {
                Pair(
                    (target.right + ox).toInt(),
                    (cy - h / 2 + oy).toInt()
                )
            }

            // Example: a target centred at (540, 600) with a 200×100 view and zero offsets gives
            // (440, 550).
            ContentAnchor.CENTER -> {
                Pair(
                    (cx - w / 2 + ox).toInt(),
                    (cy - h / 2 + oy).toInt()
                )
            }
        }

        // Fixes the view to its measured size, so later content changes do not resize it.
        val lp = FrameLayout.LayoutParams(w, h).apply {
            leftMargin = x
            topMargin = y
        }

        view.layoutParams = lp
    }


    private fun layoutOverlay(item: OverlayItem) {
        val view = item.view

        // Uses WRAP_CONTENT rather than the measured size; the margins are measured from the mask
        // edges selected by the gravity.
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = item.gravity
            topMargin = item.marginTop
            bottomMargin = item.marginBottom
            leftMargin = item.marginLeft
            rightMargin = item.marginRight
        }

        view.layoutParams = lp
    }

    /**
     * Can be called more than once, since every step checks for null; listeners and flags are
     * kept, but highlights and items must be added again before another show.
     */
    fun tearDown() {
        maskView?.let { masked ->
            (masked.parent as? ViewGroup)?.removeView(masked)
        }
        maskView = null
        skipView = null
        highlightViews.clear()
        contentItems.clear()
        overlayItems.clear()
    }

    /**
     * INVISIBLE keeps each child's layout space, and the mask background stays visible.
     */
    fun hideChildren() {
        maskView?.let { mask ->
            for (i in 0 until mask.childCount) {
                val child = mask.getChildAt(i)
                child.visibility = View.INVISIBLE
            }
        }
    }

    fun setExitAnimation(exitAnimation: Animation?) {
        this.exitAnimation = exitAnimation
    }

    // ==========================================================
    // DSL
    // ==========================================================

    fun addContent(view: View, anchor: ContentAnchor, offsetX: Int, offsetY: Int): GuideViewManager {
        // Only records the item; the view is attached, measured and placed in show().
        contentItems.add(ContentItem(view, anchor, offsetX, offsetY))
        return this
    }

    fun addHighlight(view: View, radius: Float = 0f): GuideViewManager {
        // Binding happens now, not in show(), so the target's current position and the current
        // maskPadding are what the highlight uses.
        highlightViews.add(HighlightView(activity).apply {
            bindTarget(view, 0, 0, maskPadding, radius)
        })
        return this
    }

    fun addOverlay(
        view: View,
        gravity: Int = Gravity.CENTER,
        marginTop: Int = 0,
        marginBottom: Int = 0,
        marginLeft: Int = 0,
        marginRight: Int = 0
    ): GuideViewManager {
        overlayItems.add(OverlayItem(view, gravity, marginTop, marginBottom, marginLeft, marginRight))
        return this
    }

    fun setMaskPadding(padding: Float): GuideViewManager {
        this.maskPadding = padding
        return this
    }

    fun setHighlightClickListener(l: ((View) -> Unit)?): GuideViewManager {
        this.highlightClickListener = l
        return this
    }

    fun setShowSkip(show: Boolean): GuideViewManager {
        this.showSkip = show
        return this
    }

    fun setSkipListener(listener: (() -> Unit)?): GuideViewManager {
        this.skipClickListener = listener
        return this
    }

    // ==========================================================
    // 核心逻辑
    // ==========================================================

    fun show() {

        // The decor view covers the whole window, including the status bar area, so the mask does
        // too.
        val root = activity.window.decorView as ViewGroup

        maskView = MaskView(activity).apply {
            setBackgroundColor(maskColor)
            setOnTouchListener { _, event -> handleTouch(event) }
        }
        // Children are added in this order: highlights, skip button, content, overlays; later
        // children draw on top.
        highlightViews.forEach {
            maskView?.addView(it)
        }
        root.addView(maskView)

        // 跳过按钮先于内容控件添加
        if (showSkip) addSkipButton()

        contentItems.forEach {
            maskView?.addView(it.view)
            // Measuring follows addView so that measureView reads any layout params already set on
            // the view.
            measureView(it.view)
            layoutContent(it)
        }

        overlayItems.forEach {
            maskView?.addView(it.view)
            measureView(it.view)
            layoutOverlay(it)
        }

        // ===== 入场动画 =====
        enterAnimation?.let {
            // The animation runs on the whole mask, so every child animates with it.
            maskView?.startAnimation(it)
        }
    }

    private fun onExitAnimationEnd() {
        tearDown()
    }

    // ==========================================================
    // 添加跳过按钮
    // ==========================================================

    private fun addSkipButton() {
        val density = activity.resources.displayMetrics.density
        val utils = ZHScreenUtils.instance;
        val offsetRight = ZHScreenUtils.instance.dpToPx(12f)
        // The mask covers the status bar, so the button is pushed below it by the bar height plus
        // 4dp.
        val offsetTop = utils.statusBarHeight + ZHScreenUtils.instance.dpToPx(4f);
        val skip = TextView(activity)
        skip.text = skipText
        skip.textSize = skipTextSize
        skip.setTextColor(skipTextColor)
        skip.isClickable = true
        skip.isFocusable = true
        skip.setPadding(
            (16 * density).toInt(),
            (8 * density).toInt(),
            (16 * density).toInt(),
            (8 * density).toInt()
        )

        // UNSPECIFIED lets the button measure to its text plus padding.
        skip.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val lp = FrameLayout.LayoutParams(
            skip.measuredWidth,
            skip.measuredHeight
        ).apply {
            gravity = Gravity.TOP or Gravity.END
            rightMargin = offsetRight
            topMargin = offsetTop
        }

        skip.layoutParams = lp

        // The skip listener runs before the exit animation starts, so the mask is still attached
        // while it runs.
        skip.setOnClickListener {
            skipClickListener?.invoke()
            playExitAnimation()
        }

        skipView = skip
        maskView?.addView(skip)
    }

    /**
     * Replaces any listener already on the exit animation. If maskView is null, the safe call
     * yields null and the elvis falls through to tearDown; otherwise removal waits for
     * onAnimationEnd.
     */
    fun playExitAnimation() {
        val anim = exitAnimation

        if (anim != null) {
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    onExitAnimationEnd()
                }
            })

            maskView?.startAnimation(anim) ?: tearDown()
        } else {
            tearDown()
        }
    }
    // ==========================================================
    // 触摸逻辑
    // ==========================================================

    private fun handleTouch(event: MotionEvent): Boolean {

        // Every event returns true, so touches never reach the activity views beneath the mask,
        // but only ACTION_DOWN triggers any action.
        if (event.action == MotionEvent.ACTION_DOWN) {

            val x = event.x
            val y = event.y

            // event.x and event.y are relative to the mask, matching the rects computed in
            // bindTarget; the first matching highlight wins.
            for (hv in highlightViews) {
                if (hv.bounds.contains(x, y)) {

                    // 1️⃣ 触发点击事件
                    highlightClickListener?.invoke(hv)

                    // 2️⃣ 控制是否关闭
                    if (closeOnHighlightTap) {
                        playExitAnimation()
                    }

                    // 3️⃣ 拦截点击
                    return true
                }
            }

            // Checked before closing, so a blocked outside tap neither closes the guide nor calls
            // outsideTouchListener.
            if (outsideTapBlocked) {
                return true
            }

            // 点到其他区域
            if (closeOnHighlightTap) {
                playExitAnimation()
            }

            outsideTouchListener?.invoke()
            return true
        }

        return true
    }


    private class MaskView(context: Context) : FrameLayout(context)
}

// 按 375 设计宽度等比缩放引导图尺寸
fun createPopLayoutParams(guidePopDesignWidth: Float, guidePopDesignHeight: Float): ViewGroup.LayoutParams {
    // Example: screen 1080, design 328×142 gives width 944.64, truncated to 944, and height
    // 408.96, truncated to 408, which keeps the aspect ratio.
    val width = ZHScreenUtils.instance.getScreenWidth() * guidePopDesignWidth / 375f
    return ViewGroup.LayoutParams(width.toInt(), (guidePopDesignHeight / guidePopDesignWidth * width).toInt())
}

// 按 375 设计宽度等比缩放引导图尺寸，返回 (宽, 高)
fun createPopSize(guidePopDesignWidth: Float, guidePopDesignHeight: Float): Pair<Int, Int> {
    // Uses the same formula as createPopLayoutParams; for example 328×142 on a 1080 screen gives
    // (944, 408).
    val width = ZHScreenUtils.instance.getScreenWidth() * guidePopDesignWidth / 375f
    return width.toInt() to (guidePopDesignHeight / guidePopDesignWidth * width).toInt()
}
