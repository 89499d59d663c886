package com.galrodex.zaldador.ui.dynamic

// 收藏动态回调自定义实现
class DynamicCollectionAction(private val fragment: DynamicDetailFragment) : () -> Unit {

    override fun invoke() {
        var favoritesCount = fragment.mDynamicDetail?.favorites_count
        // A null count is written back as 0 before the change below.
        if (fragment.mDynamicDetail?.favorites_count == null) {
            fragment.mDynamicDetail?.favorites_count = 0
            favoritesCount = 0
        }
        favoritesCount?.let {
            var newFavoritesCount: Long = it
            // Count changes before the request: 5 becomes 4 when already favorited, otherwise 6.
            newFavoritesCount = if (fragment.mDynamicDetail?.is_favorite == true) {
                it - 1
            } else {
                it + 1
            }
            fragment.mDynamicDetail?.favorites_count = newFavoritesCount
        }
        fragment.mViewModel.favorites(fragment.mDynamicId)
    }
}
