package com.galrodex.zaldador.ui.dynamic

/**
 * Hands collection handling for the given activity id to the fragment.
 */
class DynamicCollectionAction(private val fragment: DynamicVideoFragment) : (String) -> Unit {
    override fun invoke(activityId: String) {
        fragment.dynamicCollection(activityId)
    }
}
