/*
 * Function object passing trigger, input and filters unchanged to the fragment's autoComplete
 * method.
 */
package com.galrodex.zaldador.ui.dynamic

class AutoCompleteAction(private val fragment: DynamicVideoFragment) : (String, String?, String?) -> Unit {
    override fun invoke(trigger: String, input: String?, filters: String?) {
        fragment.autoComplete(trigger, input, filters)
    }
}
