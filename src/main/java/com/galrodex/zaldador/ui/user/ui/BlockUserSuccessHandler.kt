/*
 * Runs after a block request succeeds: it marks the loaded profile as self-blacklisted, shows a
 * confirmation toast, then closes the dialog.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.stringInFragment

class BlockUserSuccessHandler(private val fragment: UserInfoDialogFragment) :
    (Void) -> Unit {
    override fun invoke(p1: Void) {
        // The flag is not set when personalInfoBean is null, but the toast and dismiss still run.
        fragment.personalInfoBean?.is_in_self_blacklist = true
        ToastUtils.showShort(fragment.stringInFragment(R.string.has_been_blocked_by_you))
        fragment.dismiss()
    }
}
