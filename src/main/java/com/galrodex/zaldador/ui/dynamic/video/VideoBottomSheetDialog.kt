package com.galrodex.zaldador.ui.dynamic.video

import android.view.View
import androidx.annotation.LayoutRes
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
    @LayoutRes
    private var mLayoutRes: Int = 0
    private var mCancelOutside = true
    private var mViewListener: ViewListener? = null

    fun setFragmentManager(manager: FragmentManager): VideoBottomSheetDialog {
        mFragmentManager = manager
        return this
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int): VideoBottomSheetDialog {
        mLayoutRes = layoutRes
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

    override fun getLayoutRes(): Int = mLayoutRes

    override fun bindView(view: View): View? = mViewListener?.bindView(view)

    override fun getCancelOutside(): Boolean = mCancelOutside

    override fun getFragmentTag(): String = TAG

    override fun getHostFragmentManager(): FragmentManager? = mFragmentManager

    companion object {
        private const val TAG = "VideoBottomSheetDialog"
    }
}
