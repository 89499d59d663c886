/*
 * Click callback that passes the personal info bean, which may be null, unchanged to the
 * fragment's prohibitSpeech method.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.model.bean.PersonalInfoBean

internal class PersonalPageFragmentOnClickProhibitSpeech(
    private val receiver: PersonalPageFragment,
) : (PersonalInfoBean?) -> Unit {
    override fun invoke(bean: PersonalInfoBean?) {
        receiver.prohibitSpeech(bean)
    }
}
