/*
 * Supplies a new ShareDialogFriendAdapter each time it is invoked, as a function object that takes
 * no arguments.
 */
package com.galrodex.zaldador.ui.share.ui

import com.galrodex.zaldador.ui.share.adapter.ShareDialogFriendAdapter

object FriendAdapterProvider : () -> ShareDialogFriendAdapter {

    override fun invoke(): ShareDialogFriendAdapter = ShareDialogFriendAdapter()
}
