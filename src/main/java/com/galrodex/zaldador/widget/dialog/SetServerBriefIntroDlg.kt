/*
 * Shows a bottom sheet where the user edits a server's brief intro, prefilled with the text it was
 * given. onCreate sets the layout, makes the sheet fill the window and then calls initView, which
 * looks up the views by id, so initView only works after the content view is set. A text watcher
 * keeps the clear icon and the character counter in step with the field, and a delayed task opens
 * the keyboard. The confirm button passes the current text to the listener set through
 * setOnEditServerNameListener. Closing by the close icon goes through dismiss, which hides the
 * keyboard first.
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

class SetServerBriefIntroDlg(
    context: Context,
    serverBriefIntro: String?,
) : BottomSheetDialog(context) {

    private val mContext = context
    /**
     * A null intro is stored as "", so the setText in initView always receives a non-null string.
     */
    private val mServerBriefIntro: String? = serverBriefIntro ?: ""
    private var etServerBriefIntro: EditText? = null
    private var ivClose: ImageView? = null
    private var ivClear: ImageView? = null
    private var tvSure: TextView? = null
    private var tvCount: TextView? = null
    private var mOnEditServerBriefIntroListener: OnEditServerBriefIntroListener? = null

    override fun dismiss() {
        etServerBriefIntro?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.dismiss()
    }

    interface OnEditServerBriefIntroListener {
        fun onBriefIntroEdited(serverBriefIntro: String)
    }

    fun initView() {
        etServerBriefIntro = findViewById(R.id.et_server_brief_intro)
        ivClose = findViewById(R.id.iv_close)
        ivClear = findViewById(R.id.iv_clear)
        tvSure = findViewById(R.id.tv_sure)
        tvCount = findViewById(R.id.tv_count)
        // The watcher is attached before the initial setText, so prefilling also runs
        // afterTextChanged and sets the clear icon and counter for the starting text.
        etServerBriefIntro?.addTextChangedListener(object : TextWatcher {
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
                // The counter is the raw character count, so "hi " gives 3 because spaces count
                // too; that number is formatted into server_brief_intro_format.
                tvCount?.text =
                    mContext.getString(R.string.server_brief_intro_format, s?.toString()?.length ?: 0)
            }
        })
        etServerBriefIntro?.setText(mServerBriefIntro ?: "")
        etServerBriefIntro?.let { editText ->
            editText.postDelayed({
                KeyboardUtils.showSoftInput(editText)
                val serverBriefIntro = etServerBriefIntro?.text?.toString() ?: ""
                editText.setSelection(serverBriefIntro.length)
            }, 500)
        }
        ivClose?.setOnClickListener {
            dismiss()
        }
        ivClear?.setOnClickListener {
            etServerBriefIntro?.setText("")
        }
        tvSure?.setOnClickListener {
            // Sends the text as it is, even when it is blank or unchanged, and leaves the dialog
            // open.
            val serverName = etServerBriefIntro?.text?.toString() ?: ""
            mOnEditServerBriefIntroListener?.onBriefIntroEdited(serverName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_server_brief_intro)
        val window = window
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // -1 is MATCH_PARENT, so the window spans the full width and height.
        window?.setLayout(-1, -1)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // The peek height is three quarters of the screen in integer math, e.g. 1800 px on a 2400
        // px screen.
        behavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initView()
    }

    fun setOnEditServerNameListener(listener: OnEditServerBriefIntroListener) {
        this.mOnEditServerBriefIntroListener = listener
    }
}
