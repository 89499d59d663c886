/*
 * Stacks reminder cards in a LinearLayout, with at most two at a time, by dropping the oldest card
 * before it appends a new one. Each card removes itself from its parent when its listener fires.
 * On lifecycle destroy, every card still attached is released, so its pending dismissal no longer
 * runs.
 */
package com.galrodex.zaldador.ui.taskRemind

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galrodex.model.bean.mqtt.TaskRemindBean

class TaskRemindController(
    val mContext: Context,
    private var mTaskRemindParent: LinearLayout,
) : DefaultLifecycleObserver {

    private val maxItemCount = 2

    fun loadTaskRemind(taskRemind: TaskRemindBean, getFun: (() -> Unit)?) {
        // With two cards present, the one at index 0 (the oldest) is removed, so adding the new
        // card brings the count back to two.
        if (mTaskRemindParent.childCount >= maxItemCount) {
            runCatching { mTaskRemindParent.removeViewAt(0) }
        }

        FlyTaskLayout(mContext).apply {
            setTaskRemindContent(taskRemind, getFun)
            scheduleDismiss()
            setOnRemoveViewListener(object : FlyTaskLayout.OnRemoveViewListener {
                override fun onRemoved(view: FlyTaskLayout?) {
                    if (view == null)
                        return

                    // A card that already has no ViewGroup parent is skipped by the safe cast.
                    runCatching {
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
                }
            })
        }.also {
            // Appending at childCount keeps the newest card last.
            mTaskRemindParent.addView(it, mTaskRemindParent.childCount)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only FlyTaskLayout children are released; they stay attached to the parent.
        for (i in 0..<mTaskRemindParent.childCount) {
            val childAt = mTaskRemindParent.getChildAt(i)
            if (childAt is FlyTaskLayout) {
                childAt.release()
            }
        }
        super.onDestroy(owner)
    }
}
