/*
 * Base bottom-sheet fragment: subclasses give the layout, binding, tag and host FragmentManager,
 * and this class inflates, styles and shows the sheet. In onStart it reaches the Material sheet
 * container, makes it transparent and sets the peek height from the root view's layout height. It
 * also hooks mSheetCallback, which forwards drag state and slide offset to IBehaviorChanged.
 * Dismissal goes to OnDismissListener after the fragment's own handling. Both listeners are plain
 * fields, so a fragment the system recreates starts with them null.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the video page's bottom sheets: the subclass supplies the layout and binds it; the
 * sheet reports its drag state and slide to [IBehaviorChanged] so the page can move the video
 * above it, and its dismissal to [OnDismissListener].
 */
abstract class VideoBaseBottomSheetDialog : BottomSheetDialogFragment() {

    interface IBehaviorChanged {
        fun changedState(view: View?, newState: Int)
        fun slideAnim(view: View?, slideOffset: Float)
    }

    fun interface OnDismissListener {
        fun onDismiss()
    }

    private var mBehaviorChanged: IBehaviorChanged? = null
    private var mOnDismissListener: OnDismissListener? = null

    /**
     * One instance per fragment, so onStart can remove and re-add the same object.
     */
    private val mSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            mBehaviorChanged?.changedState(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            mBehaviorChanged?.slideAnim(bottomSheet, slideOffset)
        }
    }

    abstract fun getLayoutRes(): Int

    abstract fun bindView(view: View): View?

    open fun getCancelOutside(): Boolean = true

    abstract fun getFragmentTag(): String

    abstract fun getHostFragmentManager(): FragmentManager?

    override fun getTheme(): Int = R.style.BottomSheetStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getLayoutRes(), container, false)
        // If bindView returns null, the inflated root stays as the content view.
        return bindView(root) ?: root
    }

    override fun onStart() {
        super.onStart()
        // Nothing below runs unless the dialog is a BottomSheetDialog. Cancel-on-outside-touch is
        // applied again each time the fragment starts.
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        sheetDialog.setCanceledOnTouchOutside(getCancelOutside())
        // design_bottom_sheet is the Material library's sheet container. Without it, only the
        // cancel-outside setting is applied.
        val sheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        val behavior = BottomSheetBehavior.from(sheet)
        // Only a positive explicit height becomes the peek height. MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) are skipped, so a root laid out at 600 px peeks at 600 px.
        view?.layoutParams?.height?.takeIf { it > 0 }?.let { behavior.peekHeight = it }
        // onStart runs again after every stop, so removing first keeps a single registration of
        // the callback.
        behavior.removeBottomSheetCallback(mSheetCallback)
        behavior.addBottomSheetCallback(mSheetCallback)
    }

    fun setBehaviorChanged(behaviorChanged: IBehaviorChanged?) {
        mBehaviorChanged = behaviorChanged
    }

    fun setmOnDismissListener(listener: OnDismissListener?) {
        mOnDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss()
    }

    fun show() {
        val manager = getHostFragmentManager() ?: return
        // Showing after the host has saved its state would make the fragment commit throw
        // IllegalStateException, so the call is dropped without showing anything.
        if (manager.isStateSaved) return
        show(manager, getFragmentTag())
    }
}
