package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ui.adapter.HomeChatRoomListAdapter

/**
 * Each call returns a new adapter, so callers never share one instance.
 */
object HomeChatRoomListAdapterFactory : () -> HomeChatRoomListAdapter {
    override fun invoke(): HomeChatRoomListAdapter = HomeChatRoomListAdapter()
}
