/*
 * Function object passing a user id and gender to the fragment's goPersonalPage.
 */
package com.galrodex.zaldador.ui.dynamic

class GoPersonalPageAction(private val fragment: DynamicVideoFragment) : (String, Int) -> Unit {
    override fun invoke(userId: String, gender: Int) {
        fragment.goPersonalPage(userId, gender)
    }
}
