/*
 * Comment-entry click that passes a CommentDialogShowAction of the requested type to
 * checkStatusAndRun, along with the comment label and the dynamic's current status.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.checkStatusAndRun
import com.galrodex.zaldador.ext.getFragmentString

class CommentDialogClickAction(private val fragment: DynamicVideoFragment,
                               private val type:Int):() -> Unit{
    override fun invoke() {
        checkStatusAndRun(fragment.context,CommentDialogShowAction(fragment,type),fragment.getFragmentString(R.string.txt_comment),fragment.mDynamicDetail?.current_status)
    }
}
