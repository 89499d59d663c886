/*
 * Callback that passes the profile it receives, which may be null, straight to the fragment's
 * prohibitSpeech.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.model.bean.PersonalInfoBean

class ProhibitSpeechFunction(private val fragment: UserInfoDialogFragment) :
    (PersonalInfoBean?) -> Unit {
    override fun invoke(p1: PersonalInfoBean?) {
        fragment.prohibitSpeech(p1)
    }
}
