/*
 * Handles a failed follow request. For error code 499 it opens the one-to-one chat with the user
 * and closes this dialog. For every code, 499 included, it then shows the error message as a
 * toast.
 */
package com.galrodex.zaldador.ui.user.ui

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.mvvm.network.AppException
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

class FollowFailure(private val fragment: UserInfoDialogFragment) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        // Error code 499: open the one-to-one chat with this user instead
        if (it.errCode == 499) {
            // Builds a C2C ChatInfo from the user ID. The chat name is null if personalInfoBean
            // has not loaded yet.
            val info = ChatInfo().apply {
                type = V2TIMConversation.V2TIM_C2C
                id = fragment.mUserID
                chatName = fragment.personalInfoBean?.nickname
            }
            // The conversation type goes into the bundle separately, alongside the ChatInfo that
            // already holds it.
            fragment.requireActivity().navigateAvoidingChat(
                R.id.action_global_C2CChatFragment, bundleOf(
                    C2CChatFragment.getChatInfoKey() to info,
                    C2CChatFragment.getChatTypeKey() to info.type
                )
            )
            fragment.dismiss()
        }
        ToastUtils.showShort(it.errorMsg)
    }
}
