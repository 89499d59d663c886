/*
 * Shows a bottom sheet for renaming a server, prefilled with the current name. onCreate sets the
 * layout, stretches the sheet and then runs initView, which must come after setContentView because
 * it finds the views by id. On every edit a watcher toggles the clear icon, switches the confirm
 * button between a muted look and a main-colored look, and updates the length counter. Confirm
 * rejects blank input with a toast and forwards a name only when it differs from the one passed
 * in. dismiss hides the keyboard before the dialog closes.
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
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetServerNameDlg(
    context: Context,
    serverName: String?,
) : BottomSheetDialog(context) {

    private val mContext = context
    /**
     * A null name becomes "", so in a dialog opened without a name any non-blank entry counts as a
     * change.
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
        fun onServerNameEdited(serverName: String)
    }

    fun initView() {
        etServerName = findViewById(R.id.et_server_name)
        ivClose = findViewById(R.id.iv_close)
        ivClear = findViewById(R.id.iv_clear)
        tvSure = findViewById(R.id.tv_sure)
        tvCount = findViewById(R.id.tv_count)
        // Registered before the prefill setText, so the starting name already sets the icon, the
        // button style and the counter.
        etServerName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank means empty or whitespace only, so "   " hides the clear icon and gets the
                // muted button style even though the counter shows 3.
                if (s.toString().isBlank()) {
                    ivClear?.visibility = View.GONE
                    tvSure?.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
                    tvSure?.setTextColor(context.getColor(R.color.txt_secondary))
                } else {
                    ivClear?.visibility = View.VISIBLE
                    tvSure?.setBackgroundResource(R.drawable.rect_c8_main)
                    tvSure?.setTextColor(context.getColor(R.color.white))
                }
                tvCount?.text =
                    mContext.getString(R.string.server_name_format, s?.toString()?.length ?: 0)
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
            // Three outcomes: blank input shows a toast, a name equal to the starting one does
            // nothing, and any other name goes to the listener; none of the three closes the
            // dialog.
            if (serverName.isBlank()) {
                ToastUtils.showShort(tvSure?.context?.getString(R.string.please_input_circle_name))
            } else if (mServerName != serverName && !serverName.isBlank())
                mOnEditServerNameListener?.onServerNameEdited(serverName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_server_name)
        val window = window
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // -1 is MATCH_PARENT for both width and height.
        window?.setLayout(-1, -1)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // The peek height is screen height * 3 / 4 in integer math, e.g. 2340 px gives 1755.
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initView()
    }

    fun setOnEditServerNameListener(listener: OnEditServerNameListener) {
        this.mOnEditServerNameListener = listener
    }
}
