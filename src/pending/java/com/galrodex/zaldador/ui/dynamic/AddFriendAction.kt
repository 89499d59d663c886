package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.AddFriendWayType

class AddFriendAction(
    private val bean: ActivityV1,
    private val fragment: DynamicDetailFragment
) : () -> Unit {

    override fun invoke() {
        val userId = bean.user_info?.id
        // Without a user id, no friend request is sent and nothing else happens.
        if (userId != null) {
            fragment.mViewModel.friendApply(
                userId,
                AddFriendWayType.DYNAMIC_DETAIL.value
            )
        }
    }
}
