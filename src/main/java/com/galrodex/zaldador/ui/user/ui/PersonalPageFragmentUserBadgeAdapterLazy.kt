/*
 * Lazy initializer singleton that builds a new UserBadgeAdapter each time it is invoked.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ui.user.adapter.UserBadgeAdapter

internal object PersonalPageFragmentUserBadgeAdapterLazy : () -> UserBadgeAdapter {
    override fun invoke(): UserBadgeAdapter = UserBadgeAdapter()
}
