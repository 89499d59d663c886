/*
 * Bottom-sheet dialog that edits either a group name or the user's own name, chosen by the Int
 * type passed in and matched against Type's values. The type decides the field hint, the string
 * used for the length counter and whether a blank entry is accepted on confirm. Any value other
 * than GROUP_NAME's acts like MY_NAME. onCreate inflates the layout, sizes the sheet and calls
 * initView, which binds views, wires a watcher and buttons, and preloads the starting name.
 * Confirmed text goes out through OnEditNameListener only when it differs from the starting name.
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

class SetGroupNameDlg(
    context: Context,
    name: String?,
    type: Int
) : BottomSheetDialog(context) {
    private val mContext: Context = context
    private var etServerName: EditText? = null
    private var ivClose: ImageView? = null
    private var ivClear: ImageView? = null
    private var tvSure: TextView? = null
    private var tvCount: TextView? = null
    private var mOnEditNameListener: OnEditNameListener? = null
    private var mName: String? = ""
    private var mType: Int? = 0

    /**
     * The Ints the constructor's type argument is compared with: 1 for a group name, 2 for the
     * user's own name.
     */
    enum class Type(var type: Int) {
        GROUP_NAME(1),
        MY_NAME(2)
    }

    /**
     * A null name becomes an empty string, so for MY_NAME, confirming an empty field sends nothing
     * when the start was also empty.
     */
    init {
        mName = name ?: ""
        mType = type
    }

    override fun dismiss() {
        etServerName?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    fun initView() {
        etServerName = findViewById(R.id.et_server_name)
        ivClose = findViewById(R.id.iv_close)
        ivClear = findViewById(R.id.iv_clear)
        tvSure = findViewById(R.id.tv_sure)
        tvCount = findViewById(R.id.tv_count)
        // Only GROUP_NAME gets a prompt hint; MY_NAME and unknown types leave the hint empty.
        etServerName?.hint = when (mType) {
            Type.GROUP_NAME.type -> {
                etServerName?.context?.getString(R.string.sub_group_please_input_group_name)
            }
            Type.MY_NAME.type -> {
                ""
            }
            else -> {
                ""
            }
        }
        // Added before the initial setText, so the preset name already sets the clear icon, button
        // style and counter.
        etServerName?.addTextChangedListener(object : TextWatcher {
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
                // The counter format depends on the type, e.g. GROUP_NAME with "Team" formats
                // server_name_format with 4, while MY_NAME or an unknown type uses
                // server_nickname_format.
                tvCount?.text =
                    mContext.getString(
                        when (mType) {
                            Type.GROUP_NAME.type -> R.string.server_name_format
                            Type.MY_NAME.type -> R.string.server_nickname_format
                            else -> R.string.server_nickname_format
                        }, s?.toString()?.length ?: 0
                    )

            }

        })
        etServerName?.setText(mName ?: "")
        etServerName?.apply {
            // After 500 ms, opens the keyboard and places the cursor after the text present at
            // that moment.
            postDelayed({
                KeyboardUtils.showSoftInput(this)
                setSelection(etServerName?.text?.toString()?.length ?: 0)
            }, 500)
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        ivClear?.setOnClickListener {
            etServerName?.setText("")
        }
        tvSure?.setOnClickListener {
            val inputText = etServerName?.text?.toString() ?: ""
            // GROUP_NAME rejects blank input with a toast. MY_NAME and unknown types send any
            // text, blank included, as long as it differs from the starting name, e.g. a start of
            // "Ann" and an empty field calls onNameEdited(""). The dialog is not dismissed here.
            when (mType) {
                Type.GROUP_NAME.type -> {
                    if (inputText.isBlank()) {
                        ToastUtils.showShort(tvSure?.context?.getString(R.string.sub_group_please_input_group_name))
                        return@setOnClickListener
                    }
                    // 当名称不同且不为空时才回调
                    if (mName != inputText && !inputText.isBlank()) {
                        mOnEditNameListener?.onNameEdited(inputText)
                    }
                }
                Type.MY_NAME.type -> {
                    if (mName != inputText) {
                        mOnEditNameListener?.onNameEdited(inputText)
                    }
                }
                else -> {
                    if (mName != inputText) {
                        mOnEditNameListener?.onNameEdited(inputText)
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_group_name)
        // 设置底部弹窗背景透明
        val bottomSheet =
            window?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The !! throws if the design_bottom_sheet container is missing; the peek height is three
        // quarters of the screen height.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initView()
    }

    interface OnEditNameListener {
        fun onNameEdited(serverName: String)
    }

    fun setOnEditNameListener(listener: OnEditNameListener) {
        mOnEditNameListener = listener
    }
}
