/*
 * Picks the game-binding screen once the game list loads, matching on the server id held in
 * mBindGameParams.
 */
package com.galrodex.zaldador.ui.web

import android.text.TextUtils
import com.galrodex.zaldador.ui.game.ui.GameRoleBindManagerFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.model.bean.GameListBean

class GameListObserver(private val fragment: WebFragment): Function1<GameListBean, Unit> {
    override fun invoke(it: GameListBean) {
        // A null or empty server id means no binding was asked for, so nothing opens.
        if(!TextUtils.isEmpty(fragment.mBindGameParams?.serverId)) {
            val rawKey = fragment.mBindGameParams?.serverId ?: ""
            val game = it.game_list?.find { rawKey == it.server_id }
            // A matching game goes straight to the bind-method screen, and otherwise the user
            // lands on the general role-binding manager.
            if (game != null) {
                SelectGameBindMethodFragment.navigateTo(fragment.requireActivity(), game, fragment.curPageReportData)
            } else {
                GameRoleBindManagerFragment.openGameRoleBindManager(
                    fragment.requireActivity(),
                    "KEY_FROM_MEET_POP", previousPageData = fragment.curPageReportData
                )
            }
        }
    }
}
