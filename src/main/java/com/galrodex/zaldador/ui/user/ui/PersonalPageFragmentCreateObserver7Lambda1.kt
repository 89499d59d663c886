/*
 * Success callback that shows a short toast with the fragment's forbidden_speech_success string.
 * The Void payload carries nothing and is ignored, so the toast text never depends on it.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString

internal class PersonalPageFragmentCreateObserver7Lambda1(
    private val fragment: PersonalPageFragment,
) : (Void) -> Unit {
    override fun invoke(it: Void) {
        ToastUtils.showShort(getFragmentString(fragment, R.string.forbidden_speech_success))
    }
}
