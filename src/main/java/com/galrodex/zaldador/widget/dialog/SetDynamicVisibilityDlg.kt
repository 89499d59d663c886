/*
 * Bottom-sheet dialog for choosing between public and author-only visibility, marked by a check
 * icon on the selected row. The choice lives in mVisibleType, which starts as public.
 * setVisibleType may be called before the dialog is shown: showVisibleType changes nothing while
 * the icons are unbound, and onCreate repaints from the stored value. Row clicks update the
 * selection and then notify OnVisibleListener.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicVisibility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetDynamicVisibilityDlg(
    context: Context
) : BottomSheetDialog(context) {
    private val mContext: Context = context

    private var ivSelectPublic: ImageView? = null
    private var ivSelectAuthor: ImageView? = null
    private var rlPubliclyVisible: RelativeLayout? = null
    private var rlOnlyAuthorVisible: RelativeLayout? = null
    private var mOnVisibleListener: OnVisibleListener? = null
    /**
     * Holds the DynamicVisibility entry's Int value, not the enum itself.
     */
    private var mVisibleType = DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value


    /**
     * For the two known values exactly one check icon is visible; any other Int hides both.
     */
    private fun showVisibleType() {
        ivSelectPublic?.visibility =
            if (mVisibleType == DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value) View.VISIBLE else View.GONE
        ivSelectAuthor?.visibility =
            if (mVisibleType == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value) View.VISIBLE else View.GONE
    }

    fun initView() {
        rlPubliclyVisible = findViewById(R.id.rl_publicly_visible)
        rlOnlyAuthorVisible = findViewById(R.id.rl_only_author_visible)
        ivSelectPublic = findViewById(R.id.iv_select_public)
        ivSelectAuthor = findViewById(R.id.iv_select_author)
        // Each row first updates the stored value and icons, then tells the listener, even when
        // that row was already selected; the dialog stays open.
        rlPubliclyVisible?.setOnClickListener {
            setVisibleType(DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value)
            mOnVisibleListener?.onVisibleTypeChanged(DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value)
        }

        rlOnlyAuthorVisible?.setOnClickListener {
            setVisibleType(DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value)
            mOnVisibleListener?.onVisibleTypeChanged(DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_dynamic_visibility)
        // 设置底部弹窗背景透明
        val bottomSheet =
            window?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Requires the bottom sheet container to be found; the peek height is three quarters of
        // the screen, e.g. 2000 px gives 1500.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        // initView binds views and clicks but does not call showVisibleType. The stored value is
        // shown right after binding.
        initView()
        showVisibleType()
    }

    interface OnVisibleListener {
        fun onVisibleTypeChanged(visibleType: Int)
    }

    fun setVisibleType(visibleType: Int) {
        mVisibleType = visibleType
        showVisibleType()
    }

    fun setOnVisibleListener(listener: OnVisibleListener) {
        mOnVisibleListener = listener
    }
}
