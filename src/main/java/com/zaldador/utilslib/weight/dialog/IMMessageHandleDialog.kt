/*
 * Builds a plain Dialog in code: a rounded white vertical LinearLayout holds three TextViews, and
 * each view stays hidden until a setter gives it text. The dialog and the views sit in nullable
 * fields that only build() fills, so every setter does nothing before build() runs. gravity and
 * widthRatio are plain fields that only show() reads. show() applies them to the window after
 * Dialog.show() has run.
 */
package com.zaldador.utilslib.weight.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Confirmation sheet for an IM action: a notice line, a confirm button and a cancel button.
 * Call build() first, then the setters, then show(). Either button closes the dialog after its
 * callback. Without a context nothing is shown.
 */
class IMMessageHandleDialog(private val context: Context?) {

    /**
     * This field stays null until build() runs with a non-null context. Each method reaches it or
     * the views through a null check.
     */
    private var dialog: Dialog? = null
    private var noticeView: TextView? = null
    private var sureView: TextView? = null
    private var cancelView: TextView? = null
    private var gravity = Gravity.CENTER
    /**
     * This is read only in show(). 0.8f makes the window 80% of the screen width, for example
     * 864px on a 1080px-wide screen.
     */
    private var widthRatio = 0.8f

    fun build(): IMMessageHandleDialog {
        // With no context, build() returns this without creating anything, so all later calls do
        // nothing.
        val ctx = context ?: return this
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(ctx, 12f)
            }
        }
        // The views are added as notice, then sure, then cancel, which fixes their top-to-bottom
        // order. While GONE, an unused part takes no space.
        noticeView = textView(ctx, 14f, Color.parseColor("#999999")).also {
            it.visibility = View.GONE
            root.addView(it)
        }
        sureView = textView(ctx, 16f, Color.parseColor("#FF4D4F")).also {
            it.visibility = View.GONE
            root.addView(it)
        }
        cancelView = textView(ctx, 16f, Color.parseColor("#333333")).also {
            it.visibility = View.GONE
            root.addView(it)
        }
        // requestWindowFeature must come before setContentView. The transparent window background
        // lets the root's rounded corners show.
        dialog = Dialog(ctx).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return this
    }

    fun setCancelable(cancelable: Boolean): IMMessageHandleDialog {
        dialog?.setCancelable(cancelable)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): IMMessageHandleDialog {
        dialog?.setCanceledOnTouchOutside(cancel)
        return this
    }

    /** Window gravity, e.g. Gravity.BOTTOM. */
    fun setGravity2(gravity: Int): IMMessageHandleDialog {
        // The value is only stored here. It takes effect on the window in show().
        this.gravity = gravity
        return this
    }

    /** Window width as a share of the screen width (1 = full width). */
    fun setWidthRatio(ratio: Float): IMMessageHandleDialog {
        widthRatio = ratio
        return this
    }

    fun setNotice(notice: CharSequence?): IMMessageHandleDialog {
        noticeView?.apply {
            text = notice
            // A null or empty notice hides the line again, so a notice can be cleared after it has
            // been set.
            visibility = if (notice.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        return this
    }

    fun setSureButton(text: CharSequence?, onClick: () -> Unit): IMMessageHandleDialog {
        setButton(sureView, text, onClick)
        return this
    }

    fun setCancelButton(text: CharSequence?, onClick: () -> Unit): IMMessageHandleDialog {
        setButton(cancelView, text, onClick)
        return this
    }

    fun show() {
        val d = dialog ?: return
        d.show()
        d.window?.let { window ->
            val params = window.attributes
            // context cannot be null here, because dialog is only created from a non-null context,
            // so !! never throws.
            params.width = (context!!.resources.displayMetrics.widthPixels * widthRatio).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = gravity
            window.attributes = params
        }
    }

    /**
     * Calling a button setter again replaces its text and listener. A null text still makes the
     * button visible, only empty.
     */
    private fun setButton(view: TextView?, text: CharSequence?, onClick: () -> Unit) {
        view?.apply {
            this.text = text
            visibility = View.VISIBLE
            setOnClickListener {
                onClick()
                // Dismiss runs after onClick, so the callback still sees the dialog showing.
                dialog?.dismiss()
            }
        }
    }

    /**
     * The shared styling gives centred text, 16dp padding on all sides, full width and
     * wrap-content height inside the vertical root.
     */
    private fun textView(ctx: Context, sizeSp: Float, color: Int) = TextView(ctx).apply {
        gravity = Gravity.CENTER
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        val pad = dp(ctx, 16f).toInt()
        setPadding(pad, pad, pad, pad)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * This converts dp to pixels, for example 16dp at density 2.0 gives 32px.
     */
    private fun dp(ctx: Context, value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, ctx.resources.displayMetrics)
}
