/*
 * Shows a bottom sheet for editing one text value, with a length limit, a live character counter
 * and a confirm button. onCreate sets the layout, makes the sheet background transparent and the
 * window full size, then calls initView to bind the views and wire the watcher, filter and clicks.
 * The setters only reach views bound there, so calls made before onCreate find null views and do
 * nothing. Confirming hands the text and a changed flag to an OnEditListener.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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

/**
 * 通用编辑弹窗
 */
class CommonEditDlg(context: Context, limitLength: Int, initContent: String?) : BottomSheetDialog(context) {
    private val mContext = context
    /**
     * A null initial content becomes an empty string, so confirming an empty field then reports no
     * change.
     */
    private var mInitContent = initContent ?: ""
    private var mLimitLength = limitLength
    private var etContent: EditText? = null
    private var ivClose: ImageView? = null
    private var ivClear: ImageView? = null
    private var tvSure: TextView? = null
    private var tvCount: TextView? = null
    private var tvTitle: TextView? = null
    private var mOnEditListener: OnEditListener? = null

    override fun dismiss() {
        // Hides the soft keyboard from the edit field before the dialog goes away; the close icon
        // also takes this path.
        etContent?.apply { KeyboardUtils.hideSoftInput(this) }
        super.dismiss()
    }

    fun initView() {
        etContent = findViewById(R.id.et_content)
        ivClose = findViewById(R.id.iv_close)
        ivClear = findViewById(R.id.iv_clear)
        tvSure = findViewById(R.id.tv_sure)
        tvCount = findViewById(R.id.tv_count)
        tvTitle = findViewById(R.id.tv_title)

        // The watcher is added before the filter and setText below, so the initial setText already
        // fills the counter and styles the confirm button.
        etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Show the current length against the limit
                tvCount?.text = "${s.toString().length}/${mLimitLength}"
                // Blank means empty or whitespace only. Typing two spaces shows 2/limit in the
                // counter but keeps the clear icon hidden and the confirm button in the grey
                // style.
                if (s.toString().isBlank()) {
                    ivClear?.visibility = View.GONE
                    tvSure?.setTextColor(context.getColor(R.color.txt_secondary))
                    tvSure?.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
                } else {
                    ivClear?.visibility = View.VISIBLE
                    tvSure?.setTextColor(context.getColor(R.color.white))
                    tvSure?.setBackgroundResource(R.drawable.rect_c8_main)
                }
            }

        })

        etContent?.apply {
            // The filter is set before the initial text, so an initial value longer than
            // mLimitLength is cut. With a limit of 10, a 15-character value keeps its first 10
            // characters.
            filters = arrayOf(InputFilter.LengthFilter(mLimitLength))
            setText(mInitContent)
            // Waits 500 ms, then opens the keyboard and places the cursor at the end of the text.
            postDelayed({
                KeyboardUtils.showSoftInput(this)
                this.setSelection(etContent?.text?.toString()?.length ?: 0)
            }, 500)

        }

        ivClose?.setOnClickListener {
            dismiss()
        }
        ivClear?.setOnClickListener {
            etContent?.setText("")
        }
        // The dialog stays open after confirming. Only the listener, if one is set, is told, and
        // the flag compares the current text to mInitContent exactly.
        tvSure?.setOnClickListener {
            val editStr = etContent?.text?.toString() ?: ""
            mOnEditListener?.onEditConfirm(editStr, editStr != mInitContent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_common_edit)
        val windows = window
        val bottomSheet =
            windows?.findViewById<FrameLayout?>(com.galrodex.zaldador.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Throws if the sheet container is absent. The peek height is three quarters of
        // ScreenUtils.getScreenHeight(), with the multiplication done first; for example, 2400 gives 1800.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4

        // init view
        initView()
    }

    fun setDlgTitle(titleRes: Int) {
        // Any exception, such as one from a missing resource id, is swallowed and the title stays
        // unchanged.
        try {
            tvTitle?.setText(titleRes)
        } catch (_: Exception) {
        }
    }

    /**
     * set edittext hint
     */
    fun setEditHint(hintRes: Int) {
        try {
            etContent?.setHint(hintRes)
        } catch (_: Exception) {
        }
    }

    fun setOnEditListener(listener: OnEditListener) {
        mOnEditListener = listener
    }

    /**
     * set confirm operation text
     */
    fun setOperateText(strRes: Int) {
        try {
            tvSure?.setText(strRes)
        } catch (_: Exception) {
        }
    }

    interface OnEditListener {
        fun onEditConfirm(contentStr: String, contentChange: Boolean)
    }
}
