/*
 * Collects a display text and a link URL in a bottom sheet, with both fields capped at the same
 * character limit, and hands both strings to a listener when the confirm text is tapped. onCreate
 * inflates the layout, clears the sheet container's background, stretches the window to full
 * screen and sets the peek height before initView binds the views. The two text watchers share the
 * confirm text's color: it turns dk_blue only once both fields are non-blank, and either field
 * going blank turns it back to txt_secondary. The views stay null until onCreate runs.
 */
package com.galrodex.zaldador.widget.dialog

import android.annotation.SuppressLint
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
import com.galrodex.zaldador.ViewId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 *
 * @param limitLength 限制长度
 *
 * 添加链接dialog
 */
class AddLinkDlg(context: Context, limitLength: Int) : BottomSheetDialog(context, R.style.BottomSheetStyle) {
    private val mContext = context
    /**
     * Applied as a LengthFilter to both fields in initView, so changing it after onCreate has no
     * effect.
     */
    private var mLimitLength = limitLength

    private var ivClose                     : ImageView? = null
    private var ivClearText                 : ImageView? = null
    private var ivClearLink                 : ImageView? = null
    private var etText                      : EditText? = null
    private var etLink                      : EditText? = null
    private var tvSure                      : TextView? = null
    private var tvTitle                     : TextView? = null

    /**
     * Called only from the confirm click; the dialog does not dismiss itself after notifying it.
     */
    private var mOnEditListener              : OnEditListener? = null

    interface OnEditListener {
        /**
         * Edit
         *
         * @param textStr     文本string
         * @param linkStr     链接字符串
         */
        fun onEdit(textStr: String, linkStr: String)
    }

    /**
     * etText is null until onCreate has run, so in that case KeyboardUtils.hideSoftInput is skipped and only
     * super.dismiss() runs.
     */
    override fun dismiss() {
        etText?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_add_link)

        // The standard container BottomSheetDialog wraps the content in; making it transparent
        // lets the inflated layout's own background and shape show.
        val bottomSheetView = window?.findViewById<FrameLayout>(ViewId.design_bottom_sheet)
        bottomSheetView?.setBackgroundResource(android.R.color.transparent)
        // 设置高度充满屏幕
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Throws if the container view was not found.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView!!)

        // Multiplication happens before integer division; for example, a 2401 px screen gives 7203
        // / 4 = 1800 px.
        bottomSheetBehavior.peekHeight = (ScreenUtils.getScreenHeight() * 3 / 4)

        initView()
    }


    /**
     * 设置编辑监听器
     * @param listener 编辑监听器
     */
    fun setOnEditListener(listener: OnEditListener) {
        mOnEditListener = listener
    }

    /**
     * Both getters return an empty string before onCreate has bound the views.
     */
    fun getLinkText()   = etText?.text?.toString() ?: ""

    fun getLinkUrl()    = etLink?.text?.toString() ?: ""

    /**
     * Init视图
     *
     */
    @SuppressLint("CutPasteId")
    fun initView() {
        ivClose                 = findViewById(ViewId.iv_close)
        etText                  = findViewById(ViewId.et_text)
        ivClearText             = findViewById(ViewId.iv_clear_text)
        etLink                  = findViewById(ViewId.et_link)
        ivClearLink             = findViewById(ViewId.iv_clear_link)
        tvSure                  = findViewById(ViewId.tv_sure)
        tvTitle                 = findViewById(ViewId.tv_title)

        etText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().isBlank()) {
                    ivClearText?.visibility = View.GONE
                    // Only the color changes; the confirm click listener stays active, so onEdit
                    // can still receive blank strings.
                    tvSure?.setTextColor(context.getColor(R.color.txt_secondary))
                } else {
                    ivClearText?.visibility = View.VISIBLE
                    if(!etLink?.text?.toString().isNullOrBlank()) { // 输入链接也不为空
                        tvSure?.setTextColor(context.getColor(R.color.dk_blue))
                    }
                }
            }

        })

        // LengthFilter also truncates pasted text that is longer than the limit.
        etText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mLimitLength)) // 设置输入字符数量限制
        
        etText?.let {
            // The 500 ms delay gives the sheet time to show before the keyboard opens, and the
            // cursor moves to the end of any existing text (for "abc", the selection is 3).
            it.postDelayed({
                KeyboardUtils.showSoftInput(it)
                val length: Int = etText?.text?.toString()?.length ?: 0
                it.setSelection(length)
            }, 500)
        }
        
        etLink?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().isBlank()) {
                    ivClearLink?.visibility = View.GONE
                    tvSure?.setTextColor(context.getColor(R.color.txt_secondary))
                } else {
                    ivClearLink?.visibility = View.VISIBLE
                    if(!etText?.text?.toString().isNullOrBlank()) { // 输入文本也不为空
                        tvSure?.setTextColor(context.getColor(R.color.dk_blue))
                    }
                }
            }
        })
        
        etLink?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mLimitLength)) // 设置输入字符数量限制

        ivClose?.setOnClickListener {
            dismiss()
        }

        ivClearText?.setOnClickListener {
            // Clearing the field fires afterTextChanged, which hides this icon and greys out the
            // confirm text.
            etText?.setText("")
        }

        ivClearLink?.setOnClickListener {
            etLink?.setText("")
        }

        tvSure?.setOnClickListener {
            // Reports the current field contents, using empty strings if the views are missing.
            mOnEditListener?.onEdit(etText?.text?.toString() ?: "", etLink?.text?.toString() ?: "")
        }

    }


}
