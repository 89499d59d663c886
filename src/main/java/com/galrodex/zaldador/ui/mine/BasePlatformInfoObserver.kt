/*
 * Reacts to platform info by opening a role-choice dialog whose confirm callback binds the game
 * and whose alternate callback jumps to the fragment's bind-method screen.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.zaldador.ui.game.ui.GameChoiceRolDialogFragment
import com.galrodex.model.bean.BasePlatformInfo

class BasePlatformInfoObserver(private val mineFragment: MineFragment) : Function1<BasePlatformInfo, Unit> {
    override fun invoke(info: BasePlatformInfo) {
        // A null or empty role list returns early, so no dialog is shown.
        if (info.role_list.isNullOrEmpty()) {
            return
        }
        GameChoiceRolDialogFragment.newInstance(info, mineFragment.mServerID, mineFragment.selectedRoleID).apply {
            onSureBindingClick = BindGameReference(mineFragment)
            show(mineFragment.childFragmentManager, "choiceRol")
            onBindOtherClick = JumpBindMethodReference(mineFragment)
        }
    }
}
