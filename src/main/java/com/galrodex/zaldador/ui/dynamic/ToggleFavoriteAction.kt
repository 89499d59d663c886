/*
 * Toggles a favorite for one activity id: logged-out users go to login, others get the cached
 * count adjusted, then a view model request.
 */
package com.galrodex.zaldador.ui.dynamic

class ToggleFavoriteAction(
    private val fragment: DynamicVideoFragment,
    private val activityId: String,
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isLogined()) {
            fragment.startLoginActivity()
            return
        }
        
        val mDynamicDetail = fragment.mDynamicDetail
        // A null count is set to 0 first so the adjustment below has a number to work on.
        if (mDynamicDetail?.favorites_count == null) {
            fragment.mDynamicDetail?.favorites_count = 0L
        }
        
        // is_favorite true lowers the count (5 to 4), otherwise raises it (5 to 6).
        fragment.mDynamicDetail?.favorites_count = fragment.mDynamicDetail?.favorites_count?.toLong()
            ?.let {
                if (fragment.mDynamicDetail?.is_favorite == true) {
                    it - 1
                } else {
                    it + 1
                }
            }
        // Runs even when mDynamicDetail is null.
        fragment.mViewModel.favorites(activityId)
    }
}
