/*
 * Bottom-sheet dialog that edits a channel name, starting from the name passed in (null becomes an
 * empty string). It reports a changed, non-blank entry through OnEditChannelNameListener. onCreate
 * inflates the layout, styles the sheet and then calls initView, so the view lookups in initView
 * find the inflated views. A text watcher keeps the clear icon, the confirm button's look and the
 * length counter in step with the field.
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
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetChannelNameDlg(
    context: Context,
    channelName: String?
) : BottomSheetDialog(context) {
    private val mContext: Context = context
    private var etChannelName: EditText? = null
    private var ivClose: ImageView? = null
    private var ivClear: ImageView? = null
    private var tvSure: TextView? = null
    private var tvCount: TextView? = null
    private var mOnEditChannelNameListener: OnEditChannelNameListener? = null
    private var mChannelName: String? = ""

    init {
        mChannelName = channelName ?: ""
    }

    /**
     * Hides the soft keyboard before the sheet closes; if the views were never bound the field is
     * null and only the dismiss runs.
     */
    override fun dismiss() {
        etChannelName?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    fun initView() {
        etChannelName = findViewById(R.id.et_channel_name)
        ivClose = findViewById(R.id.iv_close)
        ivClear = findViewById(R.id.iv_clear)
        tvSure = findViewById(R.id.tv_sure)
        tvCount = findViewById(R.id.tv_count)
        // The watcher is attached before the initial setText below, so that call already fires
        // afterTextChanged. The clear icon, button style and counter then match the preset name,
        // e.g. "abc" shows the clear icon and a count of 3.
        etChannelName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if ("$s".isBlank()) {
                    ivClear?.visibility = View.GONE
                    tvSure?.background = context.getDrawable(R.drawable.rect_c8_f6f7f7)
                    tvSure?.setTextColor(context.getColor(R.color.txt_secondary))
                } else {
                    ivClear?.visibility = View.VISIBLE
                    tvSure?.background = context.getDrawable(R.drawable.rect_c8_main)
                    tvSure?.setTextColor(context.getColor(R.color.white))
                }
                // The count is the string's length in UTF-16 units, so a character outside the
                // basic plane, such as many emoji, counts as 2.
                tvCount?.text =
                    mContext.getString(
                        R.string.channel_name_format,
                        s?.toString()?.length ?: 0
                    )

            }

        })
        etChannelName?.setText(mChannelName ?: "")
        etChannelName?.apply {
            // After a 500 ms delay, opens the keyboard on this field and moves the cursor to the
            // end of whatever text it holds at that moment.
            postDelayed({
                KeyboardUtils.showSoftInput(this)
                setSelection(etChannelName?.text?.toString()?.length ?: 0)
            }, 500)
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        ivClear?.setOnClickListener {
            etChannelName?.setText("")
        }
        // Blank input (empty or whitespace only) shows a toast and stops; an entry equal to the
        // starting name is ignored without feedback. This handler never dismisses the dialog
        // itself.
        tvSure?.setOnClickListener {
            val inputName = etChannelName?.text?.toString() ?: ""
            if (inputName.isBlank()) {
                ToastUtils.showShort(tvSure?.context?.getString(R.string.please_input_channel_name))
                return@setOnClickListener
            }
            // 当名称不同且不为空时才回调
            if (mChannelName != inputName && !inputName.isBlank()) {
                mOnEditChannelNameListener?.onChannelNameEdited(inputName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_channel_name)
        // 设置底部弹窗背景透明
        val bottomSheet =
            window?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The !! requires the design_bottom_sheet container to be found in the window. peekHeight
        // is three quarters of the screen height in integer math, e.g. 2400 px gives 7200 / 4 =
        // 1800.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initView()
    }

    interface OnEditChannelNameListener {
        fun onChannelNameEdited(channelName: String)
    }

    fun setOnEditChannelNameListener(listener: OnEditChannelNameListener) {
        mOnEditChannelNameListener = listener
    }
}
