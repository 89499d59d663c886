/*
 * Bundles two add-friend callbacks into one object that can be called with no argument or with a
 * user id. Each constructor fills one slot with a real action and the other with an empty lambda.
 * The detail form and the video form with a known user send a friend request through the
 * fragment's view model. The video form that gets the id at call time hands it to the fragment's
 * addFriend.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.AddFriendWayType

/**
 * 加好友回调：动态详情、视频页（已知用户或按用户 id）各用其一。
 */
class AddFriendAction private constructor(
    action: () -> Unit,
    userAction: (String) -> Unit,
) : () -> Unit by action, (String) -> Unit by userAction {

    constructor(bean: ActivityV1, fragment: DynamicDetailFragment) :
        this(DetailAddFriendAction(bean, fragment), {})

    constructor(userId: String?, fragment: DynamicVideoFragment) :
        this(VideoAddFriendAction(userId, fragment), {})

    /**
     * Only the call with a String does anything here, and calling with no argument is a no-op.
     */
    constructor(fragment: DynamicVideoFragment) : this({}, VideoUserAddFriendAction(fragment))

    private class DetailAddFriendAction(
        private val bean: ActivityV1,
        private val fragment: DynamicDetailFragment
    ) : () -> Unit {

        override fun invoke() {
            val userId = bean.user_info?.id
            // A missing user_info or id skips the request without any feedback.
            if (userId != null) {
                fragment.mViewModel.friendApply(
                    userId,
                    AddFriendWayType.DYNAMIC_DETAIL.value
                )
            }
        }
    }

    private class VideoAddFriendAction(private val userId: String?,
                          private val fragment: DynamicVideoFragment):() -> Unit{
        override fun invoke() {
            userId?.let {
                // The video page reports the same DYNAMIC_DETAIL way type as the detail page.
                fragment.mViewModel.friendApply(it, AddFriendWayType.DYNAMIC_DETAIL.value)
            }
        }
    }

    private class VideoUserAddFriendAction(private val fragment: DynamicVideoFragment) : (String) -> Unit {
        override fun invoke(userId: String) {
            fragment.addFriend(userId)
        }
    }
}
