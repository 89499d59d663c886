/*
 * Opens GameChoiceRolDialogFragment for the platform's roles, passing this server's id and the
 * currently bound role_id, or an empty string when none is bound.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ui.game.ui.GameChoiceRolDialogFragment
import com.galrodex.model.bean.BasePlatformInfo

/**
 * Shows the role choice dialog when the platform has roles.
 */
internal class ServerHomeFragmentRoleDialogLambda(
    private val fragment: ServerHomeFragment,
) : (BasePlatformInfo) -> Unit {
    override fun invoke(data: BasePlatformInfo) {
        // A null or empty role_list shows nothing.
        if (data.role_list != null && data.role_list.size != 0) {
            val serverId = fragment.mServerID
            val roleId = fragment.mServerHomeBean?.bind_game?.role_id ?: ""
            GameChoiceRolDialogFragment.newInstance(data, serverId, roleId).apply {
                // Confirming calls the fragment's bindGame; choosing another method calls
                // select(), and that handler is set only after show().
                onSureBindingClick = ServerHomeFragmentBindGameRef(fragment)
                show(fragment.childFragmentManager, "choiceRol")
                onBindOtherClick = ServerHomeFragmentSelectGameBindLambda(fragment)
            }
        }
    }
}
