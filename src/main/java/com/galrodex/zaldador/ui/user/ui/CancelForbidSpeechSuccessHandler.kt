/*
 * Runs after a speech ban is lifted: it shows a success toast, then clears is_ban_talking on the
 * fragment's profile if one is loaded. Unlike the block handlers, it leaves the dialog open.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.stringInFragment

class CancelForbidSpeechSuccessHandler(private val fragment: UserInfoDialogFragment) : (Void) -> Unit {
    override fun invoke(p1: Void) {
        ToastUtils.showShort(fragment.stringInFragment(R.string.cancle_forbidden_speech_success))
        fragment.personalInfoBean?.is_ban_talking = false
    }
}
