package com.galrodex.zaldador.util.libpag

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/**
 * Shows one full-screen animation view (a PAG animation) on top of a window: the activity's or,
 * for a dialog, the dialog's, so that it is drawn above the dialog. Only one is shown at a time;
 * removeAnimView takes it away again.
 */
object FullScreenAnimHelper {

    private var mOverlay: WeakReference<View>? = null

    /** Puts animView full screen over the activity's window. */
    fun showInActivity(activity: Activity?, animView: View) {
        val decor = activity?.window?.decorView as? ViewGroup ?: return
        show(decor, animView)
    }

    /** Puts animView full screen over the dialog's window, or over the activity's without one. */
    fun showInDialog(activity: Activity?, dialog: Dialog?, animView: View) {
        val decor = dialog?.window?.decorView as? ViewGroup
        if (decor == null) {
            showInActivity(activity, animView)
            return
        }
        show(decor, animView)
    }

    fun removeAnimView() {
        val overlay = mOverlay?.get()
        mOverlay = null
        (overlay?.parent as? ViewGroup)?.removeView(overlay)
    }

    private fun show(decor: ViewGroup, animView: View) {
        removeAnimView()
        (animView.parent as? ViewGroup)?.removeView(animView)
        val overlay = FrameLayout(decor.context)
        overlay.addView(
            animView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        decor.addView(
            overlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mOverlay = WeakReference(overlay)
    }
}
