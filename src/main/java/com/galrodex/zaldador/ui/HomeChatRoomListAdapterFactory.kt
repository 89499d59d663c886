/*
 * Supplies a fresh NewChatRoomListAdapter on every call, so callers never share an adapter
 * instance.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ui.circle.adapter.NewChatRoomListAdapter

object HomeChatRoomListAdapterFactory : () -> NewChatRoomListAdapter {
    override fun invoke(): NewChatRoomListAdapter = NewChatRoomListAdapter()
}
