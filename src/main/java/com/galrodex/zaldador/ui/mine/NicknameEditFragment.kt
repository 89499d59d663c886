/*
 * Lets the user edit their nickname. initView fills the field from CacheUtil, limits input to 12
 * characters, and keeps a counter, clear icon and save button style in step with the text. Save
 * sends the cached gender and avatar with the new nickname to modifyInfo. createObserver watches
 * modifyInfoResult: on success it broadcasts a bus event, caches the returned nickname and pops
 * back; on failure it toasts the error.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentNicknameEditorBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

class NicknameEditFragment : BaseFragment<AccountSettingViewModel, FragmentNicknameEditorBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.rlTitleBar.setBackgroundColor(getFragmentColor(R.color.white))
        mDatabind.titleLayout.tvTitleName.text = getFragmentString(R.string.edit_nickname)
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleLayout.btnOperate.visibility = View.VISIBLE
        mDatabind.titleLayout.btnOperate.setTextColor(getFragmentColor(R.color.white))
        mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.rect_c33_main)
        mDatabind.titleLayout.btnOperate.setOnClickListener {
            // isBlank also rejects whitespace-only input, so "  " shows a toast and sends no
            // request.
            if (mDatabind.etNickname.text.toString().isBlank()) {
                ToastUtils.showShort(R.string.please_input_nickname)
            } else {
                with(CacheUtil) {
                    mViewModel.modifyInfo(getUserGender(), mDatabind.etNickname.text.toString(), getAvatarUrl())
                }
            }
        }
        mDatabind.clickHandler = ClickHandler()

        // The text is set before the watcher is attached, so the counter and clear icon are not
        // updated for the cached nickname until the first edit.
        mDatabind.etNickname.setText(CacheUtil.getUserNickname())
        mDatabind.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, "Alex" shows "4/12"; length counts UTF-16 chars, not visible
                // glyphs.
                mDatabind.tvTextCount.text = "${s.toString().length}/12"
                if (s.toString().isNotEmpty()) {
                    mDatabind.ivClear.visibility = View.VISIBLE
                    mDatabind.titleLayout.btnOperate.setTextColor(getFragmentColor(R.color.white))
                    mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.rect_c33_main)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's layout space, so nearby views do
                    // not shift.
                    mDatabind.ivClear.visibility = View.INVISIBLE
                    mDatabind.titleLayout.btnOperate.setTextColor(getFragmentColor(R.color.txt_secondary))
                    mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.rect_c33_f6f7f7)
                }
            }
        })
        // The filter is set after setText, so it limits later edits but does not trim a cached
        // nickname longer than 12.
        mDatabind.etNickname.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
    }

    override fun layoutId(): Int = R.layout.fragment_nickname_editor

    /**
     * The white status bar matches the white title bar set in initView.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    inner class ClickHandler {
        fun clearNickname() {
            // Clearing fires afterTextChanged, which hides the icon and greys out the save button.
            mDatabind.etNickname.setText("")
        }
    }

    override fun createObserver() {
        mViewModel.modifyInfoResult.observe(this) { resultState ->
            parseState(resultState, { response ->
                LiveEventBus.get<Boolean>("BUS_KEY_MODIFY_USER_INFO").post(true)
                // response is nullable; when it is null, null is passed to saveUserNickname.
                CacheUtil.saveUserNickname(response?.nickname)
                ToastUtils.showShort(R.string.set_success)
                popBackFragment()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }
}
