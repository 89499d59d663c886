/*
 * A bottom-sheet dialog that lets the user edit a link, pick one of two link types, and pass both
 * to a callback after checking them. initView fills the field with the constructor link and sets
 * up listeners. The two option rows change channelUrlType, and displayType then updates the
 * selection and hint. On confirm, blank text or text that FaceManager.isHyperLinks rejects shows a
 * toast and stops there. Otherwise onSureClickListener gets the text and type, and this code does
 * not dismiss the dialog.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialog
import com.galrodex.zaldador.databinding.FragmentChannelLinkBinding
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class ChannelLinkDialogFragment(
    context: Context,
    val link: String,
    var channelUrlType: Int
) :
    BaseBottomSheetDialog(context), View.OnClickListener, TextWatcher {

    /**
     * Null means confirm only validates.
     */
    var onSureClickListener: ((String, Int) -> Unit)? = null

    /**
     * Assigned only in getViewDataBinding, so any use before that call throws.
     */
    private lateinit var mBinding: FragmentChannelLinkBinding


    override fun getViewDataBinding(inflater: LayoutInflater): ViewDataBinding {
        mBinding = FragmentChannelLinkBinding.inflate(inflater)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.etLink.setText(link)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.txtSure.setOnClickListener(this)

        displayType()
        // 1: plain link, 2: mini program link
        mBinding.ltUrlLayout.setOnClickListener {
            channelUrlType = 1
            displayType()
        }
        mBinding.ltMiniProgramLayout.setOnClickListener {
            channelUrlType = 2
            displayType()
        }

        mBinding.tvClear.setOnClickListener(this)
        mBinding.etLink.addTextChangedListener(this)
    }

    private fun displayType() {
        // A type other than 1 or 2 selects neither row, but the hint falls back to the app-link
        // text.
        mBinding.ltUrlLayout.setViewSelected(channelUrlType == 1)
        mBinding.ltMiniProgramLayout.setViewSelected(channelUrlType == 2)
        mBinding.etLink.setHint(
            context.getString(
                if (channelUrlType == 1)
                    R.string.input_channel_link_hint
                else
                    R.string.input_channel_app_link_hint
            )
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                dismiss()
            }

            R.id.txtSure -> {
                val url = mBinding.etLink.text.toString()
                if (url.isBlank()) {
                    ToastUtils.showShort(context.getString(R.string.please_input_channel_link_empty_tips))
                    return
                }
                // Checks the raw text, so surrounding spaces that passed isBlank are still present
                // here and in the callback.
                if (!FaceManager.isHyperLinks(mBinding.etLink.text)) {
                    ToastUtils.showShort(context.getString(R.string.please_input_channel_link_matcher_tips))
                    return
                }

                onSureClickListener?.invoke(url, channelUrlType)
            }

            R.id.tv_clear -> {
                mBinding.etLink.setText("")
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        setSureBtnStyle()
    }

    private fun setSureBtnStyle() {
        val name = mBinding.etLink.text.toString()
        val link = mBinding.etLink.text.toString()
        // Both values read the same field. Whitespace-only text counts as non-empty and gets the
        // main style, even though confirm rejects it.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(link)) {
            mBinding.txtSure.setTextColor(ContextCompat.getColor(context, R.color.txt_secondary))
            mBinding.txtSure.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
        } else {
            mBinding.txtSure.setTextColor(ContextCompat.getColor(context, R.color.txt_main))
            mBinding.txtSure.setBackgroundResource(R.drawable.rect_c8_main)
        }
    }

    fun showSoftInput() {
        // Only moves focus to the field and does not itself open the keyboard.
        mBinding.etLink.isFocusable = true
        mBinding.etLink.isFocusableInTouchMode = true
        mBinding.etLink.requestFocus()
    }

}
