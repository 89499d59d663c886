/*
 * Invokable action that opens the web fragment for a task reminder's jump_link, titled with the
 * activity's title; a null or blank link does nothing.
 */
package com.galrodex.zaldador

import androidx.core.os.bundleOf
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.model.bean.mqtt.TaskRemindBean

class TaskRemindJump(
    private val taskRemind: TaskRemindBean,
    private val activity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        // isNullOrBlank also skips whitespace-only links, so navigation needs at least one visible
        // character.
        if (!taskRemind.jump_link.isNullOrBlank()) {
            navigate2(
                activity,
                R.id.webFragment, bundleOf(
                    Pair(WebFragment.keyWebTitle, activity.title),
                    Pair(WebFragment.keyWebUrl, taskRemind.jump_link),
                    Pair(
                        WebFragment.keyWebType,
                        4
                    )
                )
            )
        }
    }
}
