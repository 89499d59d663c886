/*
 * Shows a bottom sheet for editing a server nickname, prefilled with the value it was given.
 * onCreate sets the layout, stretches the sheet to the window and calls initView, which finds the
 * views by id and so needs the content view in place first. A watcher keeps the clear icon and the
 * length counter current, and a delayed task opens the keyboard. Confirm reports the text to the
 * listener only when it changed, then closes the sheet, and dismiss hides the keyboard before the
 * dialog goes away.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetServerNickNameDlg(
    context: Context,
    serverName: String?,
) : BottomSheetDialog(context) {

    private val mContext = context
    /**
     * Stored as "" when null, so in that case the check on confirm compares against "".
     */
    private val mServerName: String? = serverName ?: ""
    private var etServerName: EditText? = null
    private var ivClose: ImageView? = null
    private var ivClear: ImageView? = null
    private var tvSure: TextView? = null
    private var tvCount: TextView? = null
    private var mOnEditServerNameListener: OnEditServerNameListener? = null

    override fun dismiss() {
        etServerName?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.dismiss()
    }

    interface OnEditServerNameListener {
        fun onServerNickNameEdited(serverName: String)
    }

    fun initView() {
        etServerName = findViewById(R.id.et_server_name)
        ivClose = findViewById(R.id.iv_close)
        ivClear = findViewById(R.id.iv_clear)
        tvSure = findViewById(R.id.tv_sure)
        tvCount = findViewById(R.id.tv_count)
        // Added before the prefill setText, so the starting text already sets the clear icon and
        // the counter.
        etServerName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank()) {
                    ivClear?.visibility = View.GONE
                } else {
                    ivClear?.visibility = View.VISIBLE
                }
                tvCount?.text =
                    mContext.getString(R.string.server_nickname_format, s?.toString()?.length ?: 0)
            }
        })
        etServerName?.setText(mServerName ?: "")
        etServerName?.let { editText ->
            editText.postDelayed({
                KeyboardUtils.showSoftInput(editText)
                val serverName = etServerName?.text?.toString() ?: ""
                editText.setSelection(serverName.length)
            }, 500)
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        ivClear?.setOnClickListener {
            etServerName?.setText("")
        }
        tvSure?.setOnClickListener {
            val serverName = etServerName?.text?.toString() ?: ""
            // No blank check is made, so clearing "abc" and confirming sends "" to the listener.
            // The dialog is dismissed whether or not the listener was called.
            if (mServerName != serverName) {
                mOnEditServerNameListener?.onServerNickNameEdited(serverName)
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_server_nick_name)
        val window = window
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // -1 is MATCH_PARENT, so the window fills the screen.
        window?.setLayout(-1, -1)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // The peek height is three quarters of the screen height, e.g. 1800 px on a 2400 px
        // screen.
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initView()
    }

    fun setOnEditServerNameListener(listener: OnEditServerNameListener) {
        this.mOnEditServerNameListener = listener
    }
}
