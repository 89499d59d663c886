/*
 * Shared view of the icon-message states. createIconMessageView builds a vertical LinearLayout
 * with an ImageView at index 0 and a TextView at index 1, and bindIconMessageView fills them by
 * those indices.
 */
package com.galrodex.zaldador.lib_multistatepage.state

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.lib_multistatepage.MultiState

/** An icon over a message, centred; a tap asks the state's retry listener to retry. */
internal fun createIconMessageView(context: Context, state: MultiState): View {
    // Used for the text's top margin: 12 dp at density 2.75 gives 33 px, with toInt dropping any
    // fraction.
    val density = context.resources.displayMetrics.density
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(ImageView(context), LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
        }, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = (12 * density).toInt() })
        // retryListener is read at tap time, so one set after the view is built still gets the
        // tap; while it is null the tap does nothing.
        setOnClickListener { state.retryListener?.retry() }
    }
}

internal fun bindIconMessageView(view: View, icon: Int, message: CharSequence?) {
    // Any view not built by createIconMessageView fails these casts with ClassCastException.
    val group = view as LinearLayout
    (group.getChildAt(0) as ImageView).setImageResource(icon)
    (group.getChildAt(1) as TextView).text = message
}
