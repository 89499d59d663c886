/*
 * Opens the role-choice dialog for a platform's role list and wires its bind actions back to the
 * fragment. A null or empty list shows nothing.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.ui.game.ui.GameChoiceRolDialogFragment
import com.galrodex.model.bean.BasePlatformInfo

class ShowRoleChoiceCallback(
    private val fragment: OfficialRecommendFragment
) : (BasePlatformInfo) -> Unit {
    override fun invoke(data: BasePlatformInfo) {
        val roleList = data.role_list ?: return
        if (roleList.size == 0) return
        val serverId = fragment.mServerID
        // The currently bound role comes from the server home data and falls back to an empty
        // string when any link in the chain is null.
        val curBindRoleId = fragment.mServerHomeBean?.bind_game?.role_id ?: ""
        val dlg = GameChoiceRolDialogFragment.newInstance(
            data,
            serverId,
            curBindRoleId
        )
        dlg.onSureBindingClick = BindGameCallback(fragment)
        dlg.show(fragment.childFragmentManager, "choiceRol")
        dlg.onBindOtherClick = SelectBindMethodCallback(fragment)
    }
}
