/*
 * Toggles the favorite state of a dynamic from the detail page, the image viewer or the video
 * page. The class implements both () -> Unit and (String) -> Unit. Each constructor fills one of
 * them with the page action and the other with an empty lambda, so only the matching call form has
 * any effect. The detail page and the image viewer adjust the local favorites count before sending
 * the request, while the video page forwards the activity id to its fragment.
 */
package com.galrodex.zaldador.ui.dynamic

/**
 * 收藏回调：动态详情、图片预览、视频页（按动态 id）各用其一。
 */
class DynamicCollectionAction private constructor(
    action: () -> Unit,
    activityAction: (String) -> Unit,
) : () -> Unit by action, (String) -> Unit by activityAction {

    constructor(fragment: DynamicDetailFragment) : this(DetailDynamicCollectionAction(fragment), {})

    constructor(fragment: DynamicImagesViewerFragment) :
        this(ImagesViewerDynamicCollectionAction(fragment), {})

    constructor(fragment: DynamicVideoFragment) : this({}, VideoDynamicCollectionAction(fragment))

    // 收藏动态回调自定义实现
    private class DetailDynamicCollectionAction(private val fragment: DynamicDetailFragment) : () -> Unit {

        override fun invoke() {
            var favoritesCount = fragment.mDynamicDetail?.favorites_count
            // A null count is first stored as 0. For example, a count of 5 becomes 4 if the
            // dynamic is already a favorite and 6 if not, and this happens before the request is
            // sent.
            if (fragment.mDynamicDetail?.favorites_count == null) {
                fragment.mDynamicDetail?.favorites_count = 0
                favoritesCount = 0
            }
            favoritesCount?.let {
                var newFavoritesCount: Long = it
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

    /**
     * 收藏动作
     */
    private class ImagesViewerDynamicCollectionAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {

        override fun invoke() {
            if (fragment.mPreViewActivity?.favorites_count == null) {
                fragment.mPreViewActivity?.favorites_count = 0
            }
            val like =
                fragment.mPreViewActivity?.favorites_count?.plus(if (fragment.mPreViewActivity?.is_favorite == true) -1 else 1)
            fragment.mPreViewActivity?.favorites_count = like
            fragment.mPreViewActivity?.id?.let { it1 ->
                fragment.mViewModel.favorites(it1)
            }
        }
    }

    private class VideoDynamicCollectionAction(private val fragment: DynamicVideoFragment) : (String) -> Unit {
        override fun invoke(activityId: String) {
            fragment.dynamicCollection(activityId)
        }
    }
}
