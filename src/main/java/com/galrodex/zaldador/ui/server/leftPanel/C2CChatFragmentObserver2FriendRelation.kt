/*
 * Applies a friend-relation result to the C2C chat screen. It sets the add-friend bar's
 * visibility, restyles the title with the nickname style and colour, and stores the VIP level icon
 * for the chat partner. It then passes the whole relation, its mentor relation and its check-in
 * data on to the fragment.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.FriendRelationBean

internal class C2CChatFragmentObserver2FriendRelation(
    private val fragment: C2CChatFragment
) : (FriendRelationBean) -> Unit {
    override fun invoke(it: FriendRelationBean) {
        // The bar is shown only when all three hold: not friends, partner not a system bot, and
        // partner's id not equal to the uid from CacheUtil.
        fragment.mDatabind.llAddFriendLayout.visibility =
            if (!it.is_friend && !DodConfig.isSystemBot(fragment.curId) &&
                !TextUtils.equals(fragment.curId, CacheUtil.getUid())) View.VISIBLE else View.GONE
        // An empty colour string falls back to txt_main; any other value is parsed with
        // Color.parseColor.
        val nicknameColor =
            if (TextUtils.isEmpty(it.thy_nickname_color)) fragment.getFragmentColor(R.color.txt_main)
            else
                Color.parseColor(it.thy_nickname_color)
        ShimmerTextViewUtil.updateShimmerStyle(
            fragment.mDatabind.tvC2cTitle,
            it.thy_nickname_style, nicknameColor
        )
        // An empty icon leaves DodConfig untouched.
        if (!TextUtils.isEmpty(it.vip_member_level_icon)) {
            DodConfig.putSignature(fragment.curId, it.vip_member_level_icon)
        }
        fragment.c2cChatData(it)
        fragment.updateMasterRelation(it.mentor_relation)
        fragment.updateFunCheckIn(it.fun_check_in)
    }
}
