/*
 * Function object passing id, nickName, account, friendId and userId unchanged to the fragment's
 * complete method.
 */
package com.galrodex.zaldador.ui.dynamic

class CompleteAction(private val fragment: DynamicVideoFragment) : (String, String?, String?, Long?, Long?) -> Unit {
    override fun invoke(id: String, nickName: String?, account: String?, friendId: Long?, userId: Long?) {
        fragment.complete(id, nickName, account, friendId, userId)
    }
}
