/*
 * On a successful follow, shows a long toast naming the chat, records the current id as followed,
 * then hides the add-friend layout.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.setUserFollowed
import com.galrodex.mvvm.util.ZHToastUtils

class C2CChatObserver3Success(private val fragment: C2CChatFragment) : (Void) -> Unit{
    override fun invoke(result: Void) {
        ZHToastUtils.showLongFormat(fragment.getFragmentStringFormatted(
            R.string.success_follow_sb, fragment.mChatInfo.chatName))
        setUserFollowed(fragment.curId, true)
        // The layout stays gone; nothing in this callback makes it visible again.
        fragment.mDatabind.llAddFriendLayout.visibility = View.GONE
    }
}
