package com.galrodex.zaldador.ui.dynamic

/**
 * 收藏动作
 */
class DynamicCollectionAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.mPreViewActivity?.favorites_count == null) {
            fragment.mPreViewActivity?.favorites_count = 0
        }
        // The count moves before the request is sent. It goes down by one when is_favorite is true
        // and up by one otherwise, starting from 0 when null.
        val like =
            fragment.mPreViewActivity?.favorites_count?.plus(if (fragment.mPreViewActivity?.is_favorite == true) -1 else 1)
        fragment.mPreViewActivity?.favorites_count = like
        // No request is made without an id, but the count change stays.
        fragment.mPreViewActivity?.id?.let { it1 ->
            fragment.mViewModel.favorites(it1)
        }
    }
}
