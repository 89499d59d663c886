package com.galrodex.zaldador.guideview

import android.view.View

/**
 * Collects what a Guide shows: the target to highlight, the mask, the components around the
 * target and the listener told when the guide is shown and dismissed. Sizes are px.
 */
class GuideBuilder {

    internal var targetView: View? = null
    internal var alpha = 255
    internal var highlightCorner = 0
    internal var paddingX = 0
    internal var paddingY = 0
    internal var outsideTouchable = false
    internal var overlayTarget = false
    internal var dismissOnTouch = true
    internal var autoDismiss = true
    internal val components = ArrayList<Component>()
    internal var visibilityListener: OnVisibilityChangedListener? = null

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    /** The view to highlight; without one the whole screen is masked. */
    fun setTargetView(view: View?) = apply { targetView = view }

    /** Mask opacity, 0 (clear) to 255 (black). */
    fun setAlpha(alpha: Int) = apply { this.alpha = alpha.coerceIn(0, 255) }

    fun setHighlightCorner(corner: Int) = apply { highlightCorner = corner }

    /** Room left around the target on every side. */
    fun setHighlightPadding(padding: Int) = apply {
        paddingX = padding
        paddingY = padding
    }

    fun setPaddingX(padding: Int) = apply { paddingX = padding }

    fun setPaddingY(padding: Int) = apply { paddingY = padding }

    /** When true, touches outside the target reach the views below the mask. */
    fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

    /** When true, the mask covers the target too instead of leaving it clear. */
    fun setOverlayTarget(overlay: Boolean) = apply { overlayTarget = overlay }

    /** When true, a touch outside the target dismisses the guide. */
    fun setDismissOnTouch(dismiss: Boolean) = apply { dismissOnTouch = dismiss }

    /** When true, a click on the target dismisses the guide. */
    fun setAutoDismiss(dismiss: Boolean) = apply { autoDismiss = dismiss }

    fun addComponent(component: Component) = apply { components.add(component) }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?) =
        apply { visibilityListener = listener }

    fun createGuide(): Guide = Guide(this)
}
