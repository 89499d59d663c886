/*
 * Function object passing an activity id to the fragment's onPraise.
 */
package com.galrodex.zaldador.ui.dynamic

class OnPraiseAction(private val fragment: DynamicVideoFragment) : (String) -> Unit {
    override fun invoke(activityId: String) {
        fragment.onPraise(activityId)
    }
}
