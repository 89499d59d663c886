/*
 * Guide adds a full-screen MaskView to the activity's decor view and removes it again in dismiss.
 * MaskView paints translucent black on its own layer and clears the padded target rect from it. It
 * places each component's view around that rect on every layout pass and turns touches into click
 * and dismiss callbacks. The builder's fields are read live at each layout, draw and touch rather
 * than copied, so changes to the builder after createGuide still show. The mask view is the shared
 * state: show sets it, dismiss clears it, and isShowing checks it.
 */
package com.galrodex.zaldador.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * A guide made by GuideBuilder: a dark mask over the activity's window with the target left clear
 * (a rounded rect with the builder's padding), and the builder's components placed around it.
 */
class Guide internal constructor(private val builder: GuideBuilder) {

    /**
     * Set only after the mask is attached in show, and cleared before removal in dismiss.
     */
    private var mMaskView: MaskView? = null
    /**
     * Null keeps the x that the anchor and fit give.
     */
    private var mLeftLocation: Int? = null
    /**
     * When null, the padded target rect serves as the event rect.
     */
    private var mEventView: View? = null
    private var mEventRectListener: EventRectListener? = null

    /**
     * Told about touches on the event rect (the view given to setEventRectListener, or the
     * target). Only the methods a caller needs are overridden.
     */
    interface EventRectListener {
        /** The event rect was clicked. */
        fun onClick() {}

        /** The guide was dismissed by a touch outside the event rect. */
        fun onDismiss() {}

        /** The event rect is on screen. */
        fun onRectShown() {}

        fun onEventRect() {}
    }

    /** Puts the left edge of the components (other than those over the target) at x px. */
    fun setLeftLocation(x: Int) {
        mLeftLocation = x
    }

    /**
     * Set this before show, since show calls onRectShown only once. A null view makes the padded
     * target rect the event rect again.
     */
    fun setEventRectListener(view: View?, listener: EventRectListener?) {
        mEventView = view
        mEventRectListener = listener
    }

    /**
     * True only while the mask is attached to a parent.
     */
    fun isShowing() = mMaskView?.parent != null

    fun show(activity: Activity) {
        // A second show while shown does nothing, so listeners are not told twice.
        if (isShowing()) return
        // Without a decor ViewGroup nothing is added and no listener is called.
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val mask = MaskView(activity)
        val inflater = LayoutInflater.from(activity)
        // Views are inflated and added in builder order. The map lets onLayout find the component
        // behind each child.
        builder.components.forEach { component ->
            val view = component.createView(inflater)
            mask.componentViews[view] = component
            mask.addView(view)
        }
        decor.addView(
            mask,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mMaskView = mask
        builder.visibilityListener?.onShown()
        // The visibility listener hears first, then the event rect listener.
        mEventRectListener?.onRectShown()
    }

    fun dismiss() {
        // The field is cleared before removal, so isShowing turns false and a repeat call returns
        // at once.
        val mask = mMaskView ?: return
        mMaskView = null
        (mask.parent as? ViewGroup)?.removeView(mask)
        // EventRectListener.onDismiss is not called here; only the outside-touch path in
        // onTouchEvent calls it.
        builder.visibilityListener?.onDismiss()
    }

    /** The target's rect in the mask, padding included; empty without a target. */
    private fun targetRect(mask: View): RectF {
        // With no target the rect is empty at (0,0), so anchored components are placed from the
        // mask's top-left.
        val target = builder.targetView ?: return RectF()
        val rect = viewRect(target, mask)
        // A negative inset grows the rect: a target spanning x 100..200 with paddingX 8 becomes
        // 92..208.
        rect.inset(-builder.paddingX.toFloat(), -builder.paddingY.toFloat())
        return rect
    }

    /**
     * Subtracting the mask's window position from the view's gives mask coordinates, even when the
     * mask does not start at the window origin.
     */
    private fun viewRect(view: View, mask: View): RectF {
        val location = IntArray(2)
        val maskLocation = IntArray(2)
        view.getLocationInWindow(location)
        mask.getLocationInWindow(maskLocation)
        val left = (location[0] - maskLocation[0]).toFloat()
        val top = (location[1] - maskLocation[1]).toFloat()
        // Uses the view's current size, so a view not laid out yet gives a zero-size rect.
        return RectF(left, top, left + view.width, top + view.height)
    }

    @SuppressLint("ViewConstructor", "ClickableViewAccessibility")
    private inner class MaskView(context: Context) : ViewGroup(context) {

        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private var downInEventRect = false
        val componentViews = HashMap<View, Component>()

        init {
            // A ViewGroup skips onDraw unless this flag is cleared, and the mask could not paint
            // without it.
            setWillNotDraw(false)
        }

        /**
         * Children with a fixed layout size get exactly that size; MATCH_PARENT, WRAP_CONTENT or
         * missing params get at most the mask's size. The mask itself takes the full spec size.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val childSpecW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
            val childSpecH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val lp = child.layoutParams
                child.measure(
                    if (lp != null && lp.width >= 0) MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) else childSpecW,
                    if (lp != null && lp.height >= 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) else childSpecH
                )
            }
            setMeasuredDimension(width, height)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The target rect is worked out again on each layout, so components follow the target
            // when the mask lays out again.
            val target = targetRect(this)
            val density = resources.displayMetrics.density
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Children with no component entry are left unplaced.
                val component = componentViews[child] ?: continue
                val w = child.measuredWidth
                val h = child.measuredHeight
                val fit = component.getFitPosition()
                var x: Float
                var y: Float
                // Any anchor value other than the four sides, ANCHOR_OVER included, centres the
                // view on the target.
                when (component.getAnchor()) {
                    Component.ANCHOR_LEFT -> {
                        x = target.left - w
                        y = fitAlong(fit, target.top, target.bottom, h)
                    }
                    Component.ANCHOR_TOP -> {
                        x = fitAlong(fit, target.left, target.right, w)
                        y = target.top - h
                    }
                    Component.ANCHOR_RIGHT -> {
                        x = target.right
                        y = fitAlong(fit, target.top, target.bottom, h)
                    }
                    Component.ANCHOR_BOTTOM -> {
                        x = fitAlong(fit, target.left, target.right, w)
                        y = target.bottom
                    }
                    else -> {
                        x = target.centerX() - w / 2f
                        y = target.centerY() - h / 2f
                    }
                }
                // A left location set by setLeftLocation replaces x for side anchors only; centred
                // views keep theirs.
                if (component.getAnchor() != Component.ANCHOR_OVER) {
                    mLeftLocation?.let { x = it.toFloat() }
                }
                // Offsets are dp scaled by density: 10 dp at density 3 adds 30 px. The result is
                // truncated by toInt when laid out.
                x += component.getXOffset() * density
                y += component.getYOffset() * density
                child.layout(x.toInt(), y.toInt(), x.toInt() + w, y.toInt() + h)
            }
        }

        /**
         * Any fit other than start or end centres. Example: start 92, end 208 and size 60 give
         * (92+208-60)/2 = 120.
         */
        private fun fitAlong(fit: Int, start: Float, end: Float, size: Int): Float = when (fit) {
            Component.FIT_START -> start
            Component.FIT_END -> end - size
            else -> (start + end - size) / 2f
        }

        override fun onDraw(canvas: Canvas) {
            // The dimming and the CLEAR rect are drawn on a separate layer, so CLEAR erases only
            // the mask's paint and the window below shows through.
            val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0))
            // With overlayTarget set or no target, the whole screen stays dimmed.
            if (!builder.overlayTarget && builder.targetView != null) {
                val corner = builder.highlightCorner.toFloat()
                canvas.drawRoundRect(targetRect(this), corner, corner, clearPaint)
            }
            canvas.restoreToCount(count)
        }

        /**
         * The event view's rect has no padding added; the fallback target rect has. With neither,
         * the rect is empty and contains() is false.
         */
        private fun eventRect(): RectF = mEventView?.let { viewRect(it, this) } ?: targetRect(this)

        /**
         * The gesture depends on where ACTION_DOWN landed, which is kept in downInEventRect until
         * ACTION_UP.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val inEventRect = eventRect().contains(event.x, event.y)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A false return on down means Android sends this view no more events of that
                    // gesture, so no ACTION_UP arrives and no dismiss happens.
                    downInEventRect = inEventRect
                    // Outside the target a touchable mask lets the touch go to the views below.
                    return inEventRect || !builder.outsideTouchable
                }
                // Down and up both inside is a click. Down outside dismisses if dismissOnTouch is
                // set. Down inside with up outside does nothing.
                MotionEvent.ACTION_UP -> {
                    if (downInEventRect && inEventRect) {
                        mEventRectListener?.onClick()
                        // With autoDismiss off, the guide stays after the click.
                        if (builder.autoDismiss) dismiss()
                    } else if (!downInEventRect && builder.dismissOnTouch) {
                        mEventRectListener?.onDismiss()
                        dismiss()
                    }
                }
            }
            // Moves, cancels and ups are consumed once the down was taken.
            return true
        }
    }
}
