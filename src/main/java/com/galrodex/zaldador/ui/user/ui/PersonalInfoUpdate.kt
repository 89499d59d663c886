/*
 * Stores the loaded bean on the fragment before updateView, so other handlers reading
 * personalInfoBean see the same data.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.model.bean.PersonalInfoBean

class PersonalInfoUpdate(private val fragment: UserInfoDialogFragment) : Function1<PersonalInfoBean, Unit> {
    override fun invoke(bean: PersonalInfoBean) {
        fragment.personalInfoBean = bean
        fragment.updateView(bean)
    }
}
