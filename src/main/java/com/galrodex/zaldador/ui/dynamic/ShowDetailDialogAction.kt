/*
 * Function object passing an activity id and the isSelfPublish flag to the fragment's
 * showDetailDialog.
 */
package com.galrodex.zaldador.ui.dynamic

class ShowDetailDialogAction(private val fragment: DynamicVideoFragment) : (String, Boolean) -> Unit {
    override fun invoke(activityId: String, isSelfPublish: Boolean) {
        fragment.showDetailDialog(activityId, isSelfPublish)
    }
}
