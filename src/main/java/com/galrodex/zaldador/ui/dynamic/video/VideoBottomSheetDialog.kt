package com.galrodex.zaldador.ui.dynamic.video

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

/**
 * Video page bottom sheet built in place: layout, host fragment manager, outside-touch cancel and
 * a view listener that binds the inflated layout (and returns the view that fills the sheet).
 */
class VideoBottomSheetDialog : VideoBaseBottomSheetDialog() {

    fun interface ViewListener {
        fun bindView(view: View): View?
    }

    private var mFragmentManager: FragmentManager? = null
    private var mCancelOutside = true
    private var mViewListener: ViewListener? = null

    fun setFragmentManager(manager: FragmentManager): VideoBottomSheetDialog {
        mFragmentManager = manager
        return this
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int): VideoBottomSheetDialog {
        // Kept in the arguments, so a sheet the system recreates inflates the same layout. The view
        // listener and fragment manager are not kept: a recreated sheet shows the layout as inflated.
        arguments = bundleOf(KEY_LAYOUT_RES to layoutRes)
        return this
    }

    fun setCancelOutside(cancelOutside: Boolean): VideoBottomSheetDialog {
        mCancelOutside = cancelOutside
        return this
    }

    fun setViewListener(listener: ViewListener): VideoBottomSheetDialog {
        mViewListener = listener
        return this
    }

    override fun getLayoutRes(): Int = arguments?.getInt(KEY_LAYOUT_RES) ?: 0

    override fun bindView(view: View): View? = mViewListener?.bindView(view)

    override fun getCancelOutside(): Boolean = mCancelOutside

    override fun getFragmentTag(): String = TAG

    override fun getHostFragmentManager(): FragmentManager? = mFragmentManager

    companion object {
        private const val TAG = "VideoBottomSheetDialog"
        private const val KEY_LAYOUT_RES = "KEY_LAYOUT_RES"
    }
}
