/*
 * Bottom sheet dialog for editing a channel brief intro and reporting the new text to a listener.
 * onCreate sets the layout, makes the sheet background transparent, fills the window and sets the
 * peek height. It then calls initView, which needs the content view in place to find its views. A
 * text watcher keeps the clear icon, the confirm button's look and the character count in step
 * with the text. Confirming calls the listener only for changed, non-blank text, and every close
 * goes through dismiss, which hides the keyboard first.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetChannelBriefIntroDlg (context: Context, channelBriefIntro: String?) : BottomSheetDialog(context) {
    private var mContext: Context
    private var etChannelBriefIntro: EditText? = null
    private var ivClose: ImageView? = null
    private var ivClear: ImageView? = null
    private var tvSure: TextView? = null
    private var mChannelBriefIntro: String?
    private var tvCount: TextView? = null

    init {
        mContext = context
        // A null intro becomes an empty string, so the comparison on confirm treats null and empty
        // alike.
        mChannelBriefIntro = channelBriefIntro ?: ""
    }

    /**
     * Hiding the keyboard here covers the close icon, confirm and any other dismiss call.
     */
    override fun dismiss() {
        etChannelBriefIntro?.let { et ->
            KeyboardUtils.hideSoftInput(et)
        }
        super.dismiss()
    }

    interface OnEditChannelBriefIntroListener {
        fun onBriefIntroEdited(channelBriefIntro: String)
    }

    private var mOnEditChannelBriefIntroListener: OnEditChannelBriefIntroListener? = null

    fun initView() {
        etChannelBriefIntro = findViewById(R.id.et_channel_brief_intro)
        ivClose = findViewById(R.id.iv_close)
        ivClear = findViewById(R.id.iv_clear)
        tvSure = findViewById(R.id.tv_sure)
        tvCount = findViewById(R.id.tv_count)

        etChannelBriefIntro?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank includes whitespace-only text.
                if (s.toString().isNullOrBlank()) {
                    ivClear?.visibility = View.GONE
                    tvSure?.isClickable = false
                    tvSure?.background = context.getDrawable(R.drawable.rect_c8_f6f7f7)
                    tvSure?.setTextColor(context.getColor(R.color.txt_secondary))
                } else {
                    ivClear?.visibility = View.VISIBLE
                    tvSure?.isClickable = true
                    tvSure?.background = context.getDrawable(R.drawable.rect_c8_main)
                    tvSure?.setTextColor(context.getColor(R.color.white))
                }
                // Counts every character, spaces included, so "ab " shows 3.
                tvCount?.text = mContext.getString(R.string.channel_brief_intro_format, s?.toString()?.length ?: 0)
            }
        })

        // Set after the watcher is attached, so the watcher fires once and sets the initial button
        // state and count.
        etChannelBriefIntro?.setText(mChannelBriefIntro ?: "")

        etChannelBriefIntro?.let {
            // Waits 500 ms before raising the keyboard, then moves the cursor to the end; for
            // example, a 12-character intro puts it at 12.
            it.postDelayed({
                KeyboardUtils.showSoftInput(it)
                it.setSelection(etChannelBriefIntro?.text?.toString()?.length ?: 0)
            }, 500)
        }

        ivClose?.setOnClickListener {
            dismiss()
        }

        ivClear?.setOnClickListener {
            etChannelBriefIntro?.setText("")
        }

        tvSure?.setOnClickListener {
            val briefIntro = etChannelBriefIntro?.text?.toString() ?: ""
            // Unchanged or blank text just closes the dialog without calling the listener.
            if (mChannelBriefIntro != briefIntro) {
                if (!briefIntro.isNullOrBlank()) {
                    mOnEditChannelBriefIntroListener?.onBriefIntroEdited(briefIntro)
                }
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_channel_brief_intro)
        val bottomSheet =
            window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The !! means the layout must contain the material design_bottom_sheet container.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // Peek height is three quarters of ScreenUtils.getScreenHeight(), e.g. 2000 gives 1500.
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initView()
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    fun setOnEditChannelNameListener(listener: OnEditChannelBriefIntroListener) {
        mOnEditChannelBriefIntroListener = listener
    }
}
