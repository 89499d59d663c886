/*
 * Bottom-sheet confirmation for clearing the cache, whose title and clear-button text come from
 * the arguments set by newInstance. Both buttons share one click handler, which tells them apart
 * by view id. Clear dismisses the sheet and then runs mClearCacheClick, and cancel only dismisses
 * it. The caller assigns the callback on the returned instance.
 */
package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentClearCacheBinding

class ClearCacheDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    lateinit var mBinding: FragmentClearCacheBinding

    /**
     * Runs after dismissal when clear is tapped. If it is null, tapping clear only closes the
     * sheet.
     */
    var mClearCacheClick: (()-> Unit)? = null

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_CONTENT = "key_content"

        fun newInstance(title: String, content: String): ClearCacheDialogFragment {
            val fragment = ClearCacheDialogFragment()
            val args = Bundle()
            args.putString(getKeyTitle(), title)
            args.putString(getKeyContent(), content)
            fragment.arguments = args
            return fragment
        }

        /**
         * Public accessors for the private argument keys, used when building the bundle.
         */
        fun getKeyTitle(): String {
            return KEY_TITLE
        }

        fun getKeyContent(): String{
            return KEY_CONTENT
        }
    }

    private fun initEvent() {
        mBinding.txtClear.setOnClickListener(this)
        mBinding.txtCancel.setOnClickListener(this)
    }

    private fun initObserver() {

    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentClearCacheBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            mBinding.txtTitle.text = it.getString(KEY_TITLE) ?: ""
            // The content argument becomes the clear button's label, not a separate body text.
            mBinding.txtClear.text = it.getString(KEY_CONTENT) ?: ""
        }
        initEvent()
        initObserver()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtClear -> {
                // The sheet is dismissed before the callback runs, so the callback runs after the
                // dismiss request.
                dismiss()
                mClearCacheClick?.invoke()
            }
            R.id.txtCancel -> {
                dismiss()
            }
        }
    }
}
