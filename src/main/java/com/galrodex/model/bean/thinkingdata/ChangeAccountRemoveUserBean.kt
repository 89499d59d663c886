/*
 * Pairs the current account with the account being deleted; either may be null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class ChangeAccountRemoveUserBean(
    var currentAccount: ChangeAccountUserBean?,
    var deleteAccount: ChangeAccountUserBean?
) : Serializable
