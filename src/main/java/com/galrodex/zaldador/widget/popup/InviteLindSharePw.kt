package com.galrodex.zaldador.widget.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R

/**
 * Handles taps on a share popup: four share targets only toast and close, copy puts mLink on the
 * clipboard, and the root closes.
 */
class InviteLindSharePw : PopupWindow(), View.OnClickListener {
    /**
     * Both lateinit fields must be set before any tap, or access throws.
     */
    lateinit var mContext: Context
    lateinit var mLink: String

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_wechat, R.id.tv_wechat_friend, R.id.tv_qq, R.id.tv_qzone -> {
                ToastUtils.showShort(R.string.developing)
                dismiss()
            }

            // Uses "Label" as the clip label, then shows a success toast.
            R.id.tv_copy -> {
                val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", mLink)
                cm.setPrimaryClip(mClipData)
                ToastUtils.showShort("复制成功，赶紧去邀请好友加入吧~")
                dismiss()
            }

            R.id.root_view -> {
                dismiss()
            }
        }
    }
}
