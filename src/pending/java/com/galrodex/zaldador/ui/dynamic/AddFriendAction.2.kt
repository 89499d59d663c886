package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.AddFriendWayType

class AddFriendAction(private val userId: String?,
                      private val fragment: DynamicVideoFragment):() -> Unit{
    override fun invoke() {
        // A null userId sends no friend request.
        userId?.let {
            fragment.mViewModel.friendApply(it, AddFriendWayType.DYNAMIC_DETAIL.value)
        }
    }
}
