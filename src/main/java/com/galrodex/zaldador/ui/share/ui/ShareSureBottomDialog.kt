/*
 * A bottom-sheet confirmation prompt: it inflates a data-bound layout, can swap in a
 * caller-supplied title, and hands the confirm tap to a callback the caller assigns. Cancel
 * dismisses the sheet, but the confirm handler itself does not dismiss.
 */
package com.galrodex.zaldador.ui.share.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentShareSureBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareSureBottomDialog(private val mTitle: String? = null) : BottomSheetDialogFragment() {

    lateinit var mDataBinding: FragmentShareSureBottomDialogBinding
    var mSureClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_sure_bottom_dialog,
            container,
            false
        )
        mDataBinding.setLifecycleOwner(this)

        // A null title leaves the layout's default title text in place.
        mTitle?.let {
            mDataBinding.txtTitle.text = it
        }

        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        mDataBinding.txtSure.setOnClickListener {
            // If no callback was assigned, the tap does nothing.
            mSureClick?.invoke()
        }

        mDataBinding.txtCancel.setOnClickListener {
            dismiss()
        }
    }
}
