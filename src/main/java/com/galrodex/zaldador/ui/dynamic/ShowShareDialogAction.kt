/*
 * Function object passing an activity id to the fragment's showShareDialog.
 */
package com.galrodex.zaldador.ui.dynamic

class ShowShareDialogAction(private val fragment: DynamicVideoFragment) : (String) -> Unit {
    override fun invoke(activityId: String) {
        fragment.showShareDialog(activityId)
    }
}
