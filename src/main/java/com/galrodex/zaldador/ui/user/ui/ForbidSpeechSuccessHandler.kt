/*
 * Runs after a speech ban succeeds: it shows a success toast and sets is_ban_talking on the
 * fragment's profile when one is loaded. The dialog stays open.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.stringInFragment

class ForbidSpeechSuccessHandler(private val fragment: UserInfoDialogFragment) :
    (Void) -> Unit {
    override fun invoke(p1: Void) {
        ToastUtils.showShort(fragment.stringInFragment(R.string.forbidden_speech_success))
        fragment.personalInfoBean?.is_ban_talking = true
    }
}
