/*
 * Factory that returns a new UserIdentityGroupAdapter on every call, so no two callers share an
 * instance.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ui.user.adapter.UserIdentityGroupAdapter

object CreateIdentityGroupAdapter : () -> UserIdentityGroupAdapter {
    override fun invoke(): UserIdentityGroupAdapter {
        return UserIdentityGroupAdapter()
    }
}
