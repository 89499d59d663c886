package com.galrodex.zaldador.util

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * 软键盘自适应高度
 *
 * The keyboard height provider, this class uses a PopupWindow
 * to calculate the window height when the floating keyboard is opened and closed.
 */
class KeyboardHeightProvider(activity: Activity?) :
    PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {
    /** the keyboard height observer  */
    private var heightListener: HeightListener? = null

    /** the cached max bottom value  */
    private var maxBottom = 0

    /** The popup content view  */
    private var contentView: View? = null

    /** The parent activity  */
    private var activity: Activity? = null

    init {
        this.activity = activity

        contentView = View(activity)
        // A zero-width popup with full height stays invisible, but its window still follows the
        // visible display frame.
        setContentView(contentView)
        val viewTreeObserver = contentView?.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(this)
        setBackgroundDrawable(ColorDrawable(0))
        //set popup width to 0, and change height by keyboard
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        //set keyboard mode: auto adjust
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // INPUT_METHOD_NEEDED places the popup behind the input method, so ADJUST_RESIZE shrinks
        // its window when the keyboard opens.
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    /**
     * Show the provider popup window.
     * The popup is shown once the decor view has been laid out.
     */
    fun show(): KeyboardHeightProvider? {
        //show the popup for the first time
        if (!isShowing) {
            val act: Activity? = activity
            if (act == null) return this

            val window = act.window
            val decorView = window?.decorView
            if (decorView == null) return this

            // Posting waits until the decor view can give a window token. The activity is checked
            // again because it may finish before the post runs.
            decorView.post {
                val current: Activity? = activity
                if (current == null) return@post

                if (!current.isFinishing && !current.isDestroyed) {
                    this.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
        return this
    }

    /**
     * Unregisters the global layout listener of the popup content view.
     */
    fun unregisterLayoutListener() {
        val viewTreeObserver = contentView?.viewTreeObserver
        viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    /**
     * Set the keyboard height observer to this provider. The
     * observer will be notified when the keyboard height has changed.
     *
     * @param listener the keyboardHeightObserver
     */
    fun setHeightListener(listener: HeightListener): KeyboardHeightProvider? {
        heightListener = listener
        return this
    }

    /**
     * 布局监听
     *
     * Popup window itself is as big as the window of the Activity.
     * The keyboard can then be calculated by extracting the popup view bottom
     * from the activity window height.
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        val content = contentView ?: return
        content.getWindowVisibleDisplayFrame(rect)

        val bottom = rect.bottom
        // maxBottom is the largest bottom seen so far and is treated as the keyboard-closed
        // position. For example, 2340 closed and 1500 open gives 840. If the first layout happens
        // while the keyboard is open, the height reads 0 until a larger bottom appears.
        if (bottom > maxBottom) {
            // 记录屏幕的最大bottom值
            maxBottom = bottom
        }
        // 屏幕高度差值，即键盘高度
        val keyboardHeight = maxBottom - bottom
        // This fires on every layout pass, so the same height can be reported repeatedly.
        heightListener?.onHeightChanged(keyboardHeight)
    }

    fun interface HeightListener {
        /**
         * Called when the keyboard height has changed, 0 if hidden.
         * @param height the height of the keyboard in pixels, 0 if the keyboard is hidden
         */
        fun onHeightChanged(height: Int)
    }
}
