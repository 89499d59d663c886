package com.galrodex.zaldador.ext

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg

/**
 * 进入 AI 游戏搭子聊天
 *
 * The first time for each user, a hint that the partner answers with AI content is shown, and
 * the chat opens only after it is confirmed. Later calls open the chat directly.
 */
fun openAiMateChat(activity: Activity?, openChat: () -> Unit) {
    val fragmentActivity = activity as? FragmentActivity ?: return
    if (CacheUtil.isShowAiMateHint()) {
        openChat()
        return
    }
    CommonButtonDlg().also { dialog ->
        dialog.setTitle(fragmentActivity.getString(R.string.ai_mate_hint_title))
        dialog.setContent(fragmentActivity.getString(R.string.ai_mate_hint_content))
        dialog.setLeftBtnTxt(fragmentActivity.getString(R.string.app_cancel))
        dialog.setRightBtnTxt(fragmentActivity.getString(R.string.app_sure))
        dialog.setLeftCallBack { dialog.dismiss() }
        dialog.setRightCallBack {
            dialog.dismiss()
            CacheUtil.setShowAiMateHint(true)
            openChat()
        }
    }.show(fragmentActivity.supportFragmentManager, "aiMateHint")
}

@JvmName("openAiMateChatFrom")
fun Activity?.openAiMateChat(openChat: () -> Unit) = openAiMateChat(this, openChat)

fun checkAiMate(activity: Activity?, openChat: () -> Unit) = openAiMateChat(activity, openChat)
